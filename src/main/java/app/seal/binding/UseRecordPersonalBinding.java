/*
 * Inflates the seal_use_record_personal_activity layout, or binds a root already made from it, and
 * holds five child views next to the DrawerLayout root in public final fields. Control goes from
 * inflate to bind to the private constructor. bind casts the root, then requires each of the five
 * id lookups to return a view, throwing NullPointerException for the first that does not.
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

public final class UseRecordPersonalBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Set from the same cast root as rootView, so drawerLayout and getRootView() are one object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LoadingRecyclerView recyclerView;

  @NonNull
  public final RecordFilterView filterView;

  /**
   * Found by R.id.root_view somewhere under the root; it is a separate LinearLayout, not the
   * DrawerLayout.
   */
  @NonNull
  public final LinearLayout rootViewId;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Button topButton;

  private UseRecordPersonalBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout dlDrawer, @NonNull LoadingRecyclerView recyclerView,
      @NonNull RecordFilterView rfvFilter, @NonNull LinearLayout rootViewId,
      @NonNull SearchView searchView, @NonNull Button topButton) {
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
  public static UseRecordPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes get no container params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseRecordPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the inflater only uses parent for params; attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.seal_use_record_personal_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseRecordPersonalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Cast before the lookups: a root of another type fails with ClassCastException before any
      // id is checked.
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

      // Only reached when all five lookups returned views; the root is cast again to the same
      // DrawerLayout as dlDrawer.
      return new UseRecordPersonalBinding((DrawerLayout) rootView, dlDrawer, recyclerView,
          rfvFilter, rootViewId, searchView, topButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
