/*
 * View binding for the org_dialog_unit_operate layout: a LinearLayout root holding five TextViews,
 * tv1 through tv4 plus tvCancel. Callers inflate through either inflate overload or call bind on
 * an existing view. bind either fills every field or throws with the resource name of the first
 * absent id.
 */
package app.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calledex.agency.organization.R;

import androidx.viewbinding.ViewBindings;

public final class DialogUnitOperateBinding {
    private final LinearLayout rootView;

    public final TextView tv1;

    public final TextView tv2;

    public final TextView tv3;

    public final TextView tv4;

    public final TextView tvCancel;

    private DialogUnitOperateBinding(LinearLayout rootView, TextView tv1, TextView tv2,
              TextView tv3, TextView tv4, TextView tvCancel) {
        this.rootView = rootView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tvCancel = tvCancel;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogUnitOperateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, the parent only supplies layout parameters to the new root, which
     * the caller must then add to a container itself.
     */
    public static DialogUnitOperateBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.org_dialog_unit_operate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogUnitOperateBinding bind(View rootView) {
        // id always holds the view being looked up, so a missing one can be named
        int id;
        // Lookups run tv1, tv2, tv3, tv4, tv_cancel. A layout lacking both tv3 and tv_cancel stops
        // at tv3, so id holds R.id.tv3 when control leaves this block.
        missingId: {
            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // Every field is non-null at this point. The root is cast to LinearLayout, which
            // throws ClassCastException for any other root type.
            return new DialogUnitOperateBinding((LinearLayout) rootView, tv1, tv2, tv3, tv4,
                    tvCancel);
        }
        // getResourceName resolves the id recorded by the failing lookup, not the last id in the
        // list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
