/*
 * View binding for the activity_applying_admin layout that exposes its LinearLayout root and two
 * children, img and phone. The inflate overloads inflate that layout and hand the root to bind,
 * which returns the binding only when both views are found.
 */
package app.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calledex.agency.organization.R;

import androidx.viewbinding.ViewBindings;

public final class ApplyingAdminBinding {
    private final LinearLayout rootView;

    public final ImageView img;

    public final TextView phone;

    private ApplyingAdminBinding(LinearLayout rootView, ImageView img, TextView phone) {
        this.rootView = rootView;
        this.img = img;
        this.phone = phone;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ApplyingAdminBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ApplyingAdminBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached and added by hand only when attachToParent is true.
        // Passing true with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_applying_admin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ApplyingAdminBinding bind(View rootView) {
        // id always holds the view being looked up, so a missing one can be named
        int id;
        // img is checked first, so a root missing both views reports img's id; phone is looked up
        // only after img is found.
        missingId: {
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            return new ApplyingAdminBinding((LinearLayout) rootView, img, phone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
