/*
 * Holds typed references to the four required views of activity_important_hint, among them a
 * WebView, under a LinearLayout root. bind resolves them in a fixed order and throws with the name
 * of the first missing ID, so callers get either all four views or an exception.
 */
package agency.my.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.agency.common.widget.ErrorLayout;
import androidx.viewbinding.ViewBindings;
import com.calledex.agency.my.R;

public final class ImportantHintBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final ErrorLayout errorLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView importantWebView;

    private ImportantHintBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnConfirm, @NonNull ErrorLayout errorLayout,
            @NonNull ProgressBar progressBar, @NonNull WebView wvImportant) {
        this.rootView = rootView;
        this.confirmButton = btnConfirm;
        this.errorLayout = errorLayout;
        this.progressBar = progressBar;
        // wv_important is stored as importantWebView and btn_confirm as confirmButton; errorLayout
        // and progressBar keep their ID names.
        this.importantWebView = wvImportant;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImportantHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImportantHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params; the addView below does the attaching
        // and needs parent non-null.
        View root = inflater.inflate(R.layout.activity_important_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImportantHintBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block on the first null lookup with id still holding that lookup's ID.
        // Example: a layout lacking progress_bar ends here with id equal to R.id.progress_bar, and
        // wv_important is never checked.
        missingId: {
            id = R.id.btn_confirm;
            TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.error_layout;
            // A view with ID error_layout that is not an ErrorLayout throws ClassCastException
            // instead of the missing-view error.
            ErrorLayout errorLayout = (ErrorLayout) ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.wv_important;
            WebView wvImportant = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (wvImportant == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the cast requires the layout root to
            // be a LinearLayout.
            return new ImportantHintBinding((LinearLayout) rootView, btnConfirm, errorLayout,
                    progressBar, wvImportant);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
