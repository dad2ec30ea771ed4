/*
 * View binding for the org_fragment_org_list layout, whose LinearLayout root holds two included
 * sub-layouts. bind finds each include by id and binds it with that sub-layout's own binding
 * class, so callers reach nested views through emptyLayout and listLayout. A missing include
 * throws naming its id.
 */
package app.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ui.dialog.BaseListPageBinding;

import com.calledex.agency.organization.R;

import androidx.viewbinding.ViewBindings;

public final class OrgListBinding {
    private final LinearLayout rootView;

    public final OrgGuideBinding emptyLayout;

    public final BaseListPageBinding listLayout;

    /**
     * The parameter names follow the ids but the fields do not: layout_guide ends up in
     * emptyLayout and layout_list in listLayout.
     */
    private OrgListBinding(LinearLayout rootView, OrgGuideBinding layoutGuide,
            BaseListPageBinding layoutList) {
        this.rootView = rootView;
        this.emptyLayout = layoutGuide;
        this.listLayout = layoutList;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OrgListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrgListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.org_fragment_org_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrgListBinding bind(View rootView) {
        // id always holds the view being looked up, so a missing one can be named
        int id;
        missingId: {
            id = R.id.layout_guide;
            View layoutGuide = ViewBindings.findChildViewById(rootView, id);
            if (layoutGuide == null) {
                break missingId;
            }
            // The guide sub-layout is bound as soon as it is found, before layout_list is looked
            // up. If OrgGuideBinding.bind throws, bind stops before the list lookup runs.
            OrgGuideBinding binding_layoutGuide = OrgGuideBinding.bind(layoutGuide);

            id = R.id.layout_list;
            View layoutList = ViewBindings.findChildViewById(rootView, id);
            if (layoutList == null) {
                break missingId;
            }
            BaseListPageBinding binding_layoutList = BaseListPageBinding.bind(layoutList);

            return new OrgListBinding((LinearLayout) rootView, binding_layoutGuide,
                    binding_layoutList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
