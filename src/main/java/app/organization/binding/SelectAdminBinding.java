/*
 * Binds the admin selection layout under a RelativeLayout root: a completion button, an error
 * layout, an index view, a title bar, a list, two text views and a search container. inflate
 * builds the tree and passes it to bind, which checks eight IDs in a fixed order and throws a
 * NullPointerException naming the first absent one. The root cast follows only after all eight
 * lookups succeed.
 */
package app.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.calledex.agency.common.widget.ErrorLayout;
import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.common.widget.IndexView;
import com.calledex.agency.organization.R;
import androidx.viewbinding.ViewBindings;

public final class SelectAdminBinding {
  private final RelativeLayout rootView;

  public final AppCompatButton completionButton;

  public final ErrorLayout errorLayout;

  /**
   * Declared as IndexView and found under iv_sticky_index, so the layout must place an IndexView
   * there or bind fails with ClassCastException.
   */
  public final IndexView stickyIndexView;

  public final GXTitleBar titleBar;

  /**
   * Found under the ID recycle, not the recycler used by the search bindings, so the two lists
   * come from separate resource IDs.
   */
  public final RecyclerView recyclerView;

  public final TextView searchAllProductText;

  public final LinearLayout searchLayout;

  public final TextView stickyTipText;

  /**
   * Nine positional arguments in the same order as the fields; swapping the two TextView arguments
   * would compile and cross those fields.
   */
  private SelectAdminBinding(RelativeLayout rootView,
      AppCompatButton completionButton, ErrorLayout errorLayout,
      IndexView stickyIndexView, GXTitleBar titleBar,
      RecyclerView recyclerView, TextView searchAllProductText,
      LinearLayout searchLayout, TextView stickyTipText) {
    this.rootView = rootView;
    this.completionButton = completionButton;
    this.errorLayout = errorLayout;
    this.stickyIndexView = stickyIndexView;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.searchAllProductText = searchAllProductText;
    this.searchLayout = searchLayout;
    this.stickyTipText = stickyTipText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SelectAdminBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelectAdminBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the new root is returned to bind; when attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.org_activity_select_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectAdminBinding bind(View rootView) {
    int id;
    missingId: {
      // completion is the same ID name PayTaxesBinding uses for its button; each binding searches
      // only below its own root, so sharing the name does not mix views.
      id = R.id.completion;
      AppCompatButton completionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (completionButton == null) {
        break missingId;
      }

      id = R.id.error_layout;
      ErrorLayout errorLayout = (ErrorLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iv_sticky_index;
      IndexView stickyIndexView = (IndexView) ViewBindings.findChildViewById(rootView, id);
      if (stickyIndexView == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar titleBar = (GXTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_all_product;
      TextView searchAllProductText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchAllProductText == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tv_sticky_tip;
      TextView stickyTipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stickyTipText == null) {
        break missingId;
      }

      return new SelectAdminBinding((RelativeLayout) rootView, completionButton, errorLayout,
          stickyIndexView, titleBar, recyclerView, searchAllProductText, searchLayout,
          stickyTipText);
    }
    // Holds the ID of the first failed lookup, from completion through tv_sticky_tip, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
