/*
 * Binds the pay_activity_account_list layout, whose root is a LinearLayout, to four typed child
 * views. inflate builds the tree and hands its root to bind, which finds each child by ID in order
 * and either returns a binding in which all four are non-null or throws naming the first ID it
 * could not find.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calledex.agency.common.widget.ErrorLayout;
import com.calledex.agency.payment.R;
import androidx.viewbinding.ViewBindings;

public final class PayAccountListBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout orgButton;

    @NonNull
    public final LinearLayout personButton;

    @NonNull
    public final ErrorLayout errorLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so instances come only from bind, after every view has been checked for null.
     */
    private PayAccountListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout orgButton,
            @NonNull LinearLayout personButton, @NonNull ErrorLayout errorLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.orgButton = orgButton;
        this.personButton = personButton;
        this.errorLayout = errorLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayAccountListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayAccountListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view; parent only supplies layout params, and attaching
        // happens below when asked, with parent then required to be non-null.
        View root = inflater.inflate(R.layout.pay_activity_account_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayAccountListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends in the exception below
        int id;
        // Any break jumps to the throw after this block, with id set to the lookup that returned
        // null.
        missingId: {
            id = R.id.btn_org;
            LinearLayout orgButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (orgButton == null) {
                break missingId;
            }

            id = R.id.btn_person;
            LinearLayout personButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (personButton == null) {
                break missingId;
            }

            id = R.id.error_layout;
            ErrorLayout errorLayout = (ErrorLayout) ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            // The list comes from R.id.rv_list and must be a RecyclerView, or the cast throws.
            id = R.id.rv_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new PayAccountListBinding((LinearLayout) rootView, orgButton, personButton, errorLayout,
                    recyclerView);
        }
        // The message carries the full resource name, such as the app package followed by
        // ":id/error_layout" if that view were absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
