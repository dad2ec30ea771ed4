/*
 * Inflates R.layout.seal_activity_home, or accepts an existing tree, and exposes four of its
 * descendants as typed fields. bind finds all four by id before constructing, so a built object
 * has no null field. bind also requires the root to be a RelativeLayout. A missing child makes
 * bind throw a NullPointerException with the resource name of that id.
 */
package app.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.GXSmartRefreshLayout;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.seal.R;

public final class HomeActivityBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound through the id btn_apply; despite its name it is a LinearLayout, not a Button.
   */
  @NonNull
  public final LinearLayout applyButton;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final GXSmartRefreshLayout refreshLayout;

  @NonNull
  public final LoadingRecyclerView recyclerView;

  private HomeActivityBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout applyButton,
      @NonNull ImageView addButton, @NonNull GXSmartRefreshLayout refreshLayout,
      @NonNull LoadingRecyclerView recyclerView) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.addButton = addButton;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root receives no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seal_activity_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    // The first required child that is missing leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.btn_apply;
      LinearLayout applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.fb_add;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.ptr_refresh_base;
      GXSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_base_list;
      LoadingRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all four lookups succeed, so a wrong root type
      // shows up as ClassCastException, not as a missing id.
      return new HomeActivityBinding((RelativeLayout) rootView, applyButton, addButton,
          refreshLayout, recyclerView);
    }
    // Names the first absent id in the fixed order btn_apply, fb_add, ptr_refresh_base,
    // rv_base_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
