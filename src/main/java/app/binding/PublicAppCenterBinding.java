/*
 * View binding for the public_app_center_activity layout: inflate builds the tree and passes its
 * root to bind. bind looks up the refresh layout and then the loading recycler view by ID, and
 * stores them with the LinearLayout root in final fields. A missing child makes bind throw instead
 * of returning, so fields are never null once constructed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.agency.common.widget.GXSmartRefreshLayout;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.service.R;
import androidx.viewbinding.ViewBindings;

public final class PublicAppCenterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GXSmartRefreshLayout refreshLayout;

  @NonNull
  public final LoadingRecyclerView recyclerView;

  private PublicAppCenterBinding(@NonNull LinearLayout rootView,
      @NonNull GXSmartRefreshLayout refreshLayout, @NonNull LoadingRecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicAppCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicAppCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, since attach is false here; the optional addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.public_app_center_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicAppCenterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first one returning null breaks out with id naming
    // that view for the error text.
    missingId:
    {
      id = R.id.ptr_refresh_base;
      GXSmartRefreshLayout refreshLayout = (GXSmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_base_list;
      LoadingRecyclerView recyclerView = (LoadingRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The unchecked cast fails with ClassCastException if the root view is not a LinearLayout.
      return new PublicAppCenterBinding((LinearLayout) rootView, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
