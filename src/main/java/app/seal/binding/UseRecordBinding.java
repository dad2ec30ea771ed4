/*
 * Inflates seal_use_record_activity, or takes a root already inflated from it, and binds five
 * child views found by id together with the DrawerLayout root. Either inflate overload leads to
 * bind, which casts the root first and then checks each lookup in order before calling the private
 * constructor, so a returned holder has every field set. A failing lookup ends in
 * NullPointerException naming the first absent id.
 */
package app.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.common.widget.RecordFilterView;
import com.calledex.agency.common.widget.SearchView;
import androidx.viewbinding.ViewBindings;
import com.calledex.agency.seal.R;

/**
 * Holds the views of seal_use_record_activity. The root DrawerLayout is exposed twice, as
 * getRootView() and as drawerLayout.
 */
public final class UseRecordBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LoadingRecyclerView recyclerView;

  @NonNull
  public final RecordFilterView filterView;

  /**
   * A descendant found by R.id.root_view, not the root: it is a LinearLayout, while getRootView()
   * returns the DrawerLayout.
   */
  @NonNull
  public final LinearLayout rootViewId;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Button topButton;

  /**
   * dlDrawer and rootView arrive as the same object, stored in drawerLayout and rootView.
   */
  private UseRecordBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout dlDrawer,
      @NonNull LoadingRecyclerView recyclerView, @NonNull RecordFilterView rfvFilter,
      @NonNull LinearLayout rootViewId, @NonNull SearchView searchView,
      @NonNull Button topButton) {
    this.rootView = rootView;
    this.drawerLayout = dlDrawer;
    this.recyclerView = recyclerView;
    this.filterView = rfvFilter;
    this.rootViewId = rootViewId;
    this.searchView = searchView;
    this.topButton = topButton;
  }

  @NonNull
  public DrawerLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static UseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root gets layout params for parent without being added; the add below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.seal_use_record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a DrawerLayout throws
      // ClassCastException even if every child exists.
      DrawerLayout dlDrawer = (DrawerLayout) rootView;

      id = R.id.recycler_view;
      LoadingRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rfv_filter;
      RecordFilterView rfvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rfvFilter == null) {
        break missingId;
      }

      // Example: with root_view absent, recycler_view and rfv_filter are found, id stays at
      // R.id.root_view, and the message names root_view. sv_search and top_btn are not checked.
      id = R.id.root_view;
      LinearLayout rootViewId = ViewBindings.findChildViewById(rootView, id);
      if (rootViewId == null) {
        break missingId;
      }

      id = R.id.sv_search;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.top_btn;
      Button topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      return new UseRecordBinding((DrawerLayout) rootView, dlDrawer, recyclerView, rfvFilter,
          rootViewId, searchView, topButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
