/*
 * Binds the admin search layout under a RelativeLayout root: a cancel text, a search edit field,
 * an error layout, a title bar, a result list, a search container and one generic View. inflate
 * feeds the new tree to bind, which checks seven IDs in order and throws a NullPointerException
 * naming the first missing one.
 */
package app.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calledex.agency.common.widget.ClearEditText;
import com.calledex.agency.common.widget.ErrorLayout;
import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.organization.R;
import androidx.viewbinding.ViewBindings;

public final class SearchAdminBinding {
  private final RelativeLayout rootView;

  public final TextView cancelText;

  public final ClearEditText editText;

  public final ErrorLayout errorLayout;

  public final GXTitleBar titleBar;

  public final RecyclerView recyclerView;

  public final LinearLayout searchLayout;

  /**
   * Typed as plain View, so bind does no cast for it and any view class is accepted under the view
   * ID.
   */
  public final View emptyView;

  private SearchAdminBinding(RelativeLayout rootView, TextView cancelText,
      ClearEditText editText, ErrorLayout errorLayout,
      GXTitleBar titleBar, RecyclerView recyclerView,
      LinearLayout searchLayout, View emptyView) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.editText = editText;
    this.errorLayout = errorLayout;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.emptyView = emptyView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SearchAdminBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchAdminBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view as the new root. parent is used for
    // layout parameters and, when attachToParent is true, must be non-null.
    View root = inflater.inflate(R.layout.org_activity_search_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchAdminBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.editText;
      ClearEditText editText = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Looked up by mErrorLayout, a different ID from the error_layout used by
      // SelectAdminBinding, so this layout must declare the name this binding expects.
      id = R.id.mErrorLayout;
      ErrorLayout errorLayout = (ErrorLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar titleBar = (GXTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // All seven children are found before the root is cast to RelativeLayout, so a wrong root
      // type surfaces only after the missing-view checks pass.
      return new SearchAdminBinding((RelativeLayout) rootView, cancelText, editText, errorLayout,
          titleBar, recyclerView, searchLayout, emptyView);
    }
    // id holds whichever of the seven IDs failed, as set just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
