/*
 * Builds a holder for the seal_activity_search layout: it inflates the layout or takes a given
 * root, finds seven child views by id and stores them, with the LinearLayout root, in final
 * fields. Control always runs from inflate to bind to the private constructor. bind refuses to
 * build a holder unless every lookup returned a view, so callers may use each field without a null
 * check.
 */
package app.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.ClearEditText;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.seal.R;

public final class SearchBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout footerView;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final ClearEditText searchEditText;

  @NonNull
  public final LoadingRecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final Button topButton;

  /**
   * Only bind calls this, after checking each view, so every field is set once and is never null.
   */
  private SearchBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout footerView, @NonNull LinearLayout headerView,
      @NonNull ClearEditText searchEditText, @NonNull LoadingRecyclerView recyclerView,
      @NonNull LinearLayout searchLayout, @NonNull Button topButton) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.footerView = footerView;
    this.headerView = headerView;
    this.searchEditText = searchEditText;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.topButton = topButton;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is created with parent's layout params but left detached; when attachToParent is
    // true, parent must be non-null for the add to work.
    View root = inflater.inflate(R.layout.seal_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Several field names differ from their ids, and the error names the id, not the field.
    // Example: if editText is absent, cancel and both dynamic views are found, id is left at
    // R.id.editText, and the message ends in id/editText although the field is searchEditText.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dynamic_footer_view;
      LinearLayout footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.dynamic_header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.editText;
      ClearEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      LoadingRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.top_btn;
      Button topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException when the layout's top view is not a
      // LinearLayout.
      return new SearchBinding((LinearLayout) rootView, cancel, footerView, headerView,
          searchEditText, recyclerView, searchLayout, topButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
