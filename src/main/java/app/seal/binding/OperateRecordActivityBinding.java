/*
 * Binds the tree of R.layout.seal_activity_operate_record, rooted in a DrawerLayout, to typed
 * fields. inflate builds the tree and calls bind, which finds seven children by id and reuses the
 * root as drawerLayout. It constructs the object only once every lookup succeeds; otherwise it
 * throws a NullPointerException with the resource name of the first missing id.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.ClearEditText;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.common.widget.RecordFilterView;
import com.calledex.agency.seal.R;

public final class OperateRecordActivityBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ClearEditText editText;

  /**
   * The root itself cast to DrawerLayout, identical to rootView rather than a looked-up child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LoadingRecyclerView recyclerView;

  @NonNull
  public final RecordFilterView filterView;

  /**
   * A child with the id root_view, distinct from the private rootView field, which is the
   * DrawerLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final Button topButton;

  /**
   * Several parameters share types, two LinearLayouts among them, so the argument order in bind
   * decides which view each field holds.
   */
  private OperateRecordActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView cancelText, @NonNull ClearEditText editText,
      @NonNull DrawerLayout drawerLayout, @NonNull LoadingRecyclerView recyclerView,
      @NonNull RecordFilterView filterView, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout searchLayout, @NonNull Button topButton) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.editText = editText;
    this.drawerLayout = drawerLayout;
    this.recyclerView = recyclerView;
    this.filterView = filterView;
    this.rootLayout = rootLayout;
    this.searchLayout = searchLayout;
    this.topButton = topButton;
  }

  @NonNull
  public DrawerLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static OperateRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperateRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated DrawerLayout rather than the parent, which
    // bind needs for its casts.
    View root = inflater.inflate(R.layout.seal_activity_operate_record, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperateRecordActivityBinding bind(@NonNull View rootView) {
    // The first required child that is missing leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.cancel;
      // The id cancel is a TextView here and a Button in LicenseLoggingActivityBinding.
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.editText;
      ClearEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The cast comes after two lookups, so a wrong root type throws ClassCastException before
      // recycler_view and later ids are checked, and it never appears as a missing id.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.recycler_view;
      LoadingRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rfv_filter;
      RecordFilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.root_view;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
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

      return new OperateRecordActivityBinding((DrawerLayout) rootView, cancelText, editText,
          drawerLayout, recyclerView, filterView, rootLayout, searchLayout, topButton);
    }
    // id holds the first absent id. For example, with editText and top_btn both missing, the
    // message names editText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
