/*
 * Binds the activity_cancellation_account layout, a LinearLayout root with one required view:
 * btn_next, exposed as nextButton. bind looks it up and throws with its resource name if it is
 * absent, so a returned instance always holds a non-null button.
 */
package agency.my.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.my.R;

public final class CancellationAccountBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nextButton;

    private CancellationAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext) {
        this.rootView = rootView;
        this.nextButton = btnNext;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CancellationAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CancellationAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens just below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_cancellation_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CancellationAccountBinding bind(@NonNull View rootView) {
        // With a single required view no labeled block is needed, so the failure is thrown inline.
        int id = R.id.btn_next;
        TextView btnNext = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (btnNext == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the inflated root to be a LinearLayout.
        return new CancellationAccountBinding((LinearLayout) rootView, btnNext);
    }
}
