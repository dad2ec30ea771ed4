/*
 * Binds the base_list_page layout, exposing its refresh container and its loading list next to the
 * LinearLayout root. The inflate overloads create the tree and hand it to bind. bind can also be
 * used alone on a matching tree that already exists. All three fields are final and are set once
 * through the private constructor.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calledex.agency.common.R;
import com.calledex.agency.common.widget.GXSmartRefreshLayout;
import com.calledex.agency.common.widget.LoadingRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class BaseListPageBinding {
    public final GXSmartRefreshLayout refreshLayout;
    public final LoadingRecyclerView recyclerView;
    private final LinearLayout rootView;

    private BaseListPageBinding(LinearLayout linearLayout, GXSmartRefreshLayout gXSmartRefreshLayout, LoadingRecyclerView loadingRecyclerView) {
        this.rootView = linearLayout;
        this.refreshLayout = gXSmartRefreshLayout;
        this.recyclerView = loadingRecyclerView;
    }

    /**
     * Checks the children in a fixed order: ptr_refresh_base, then rv_base_list. For example, if
     * the refresh layout exists but the list does not, i has already moved to rv_base_list, so the
     * message reports that name. A wrong view class under either id fails at its cast, not with
     * the NullPointerException.
     */
    public static BaseListPageBinding bind(View view) {
        int i = R.id.ptr_refresh_base;
        GXSmartRefreshLayout gXSmartRefreshLayout = (GXSmartRefreshLayout) ViewBindings.findChildViewById(view, i);
        if (gXSmartRefreshLayout != null) {
            i = R.id.rv_base_list;
            LoadingRecyclerView loadingRecyclerView = (LoadingRecyclerView) ViewBindings.findChildViewById(view, i);
            if (loadingRecyclerView != null) {
                return new BaseListPageBinding((LinearLayout) view, gXSmartRefreshLayout, loadingRecyclerView);
            }
        }
        // Reached only after a lookup returns null. getResourceName expands the remaining id into
        // its full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so no layout params are generated from a container until the root
     * is added somewhere.
     */
    public static BaseListPageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static BaseListPageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.base_list_page, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
