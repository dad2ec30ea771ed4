/*
 * Binds the views of the my_activity_user_record layout, whose root is a DrawerLayout holding
 * tabs, a fragment container, a search view and a filter view. Callers inflate the layout or bind
 * an existing tree. bind resolves five ids in order and takes the drawer from the root itself
 * without a lookup. The first missing id produces a NullPointerException that names it.
 */
package agency.my.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.common.widget.RecordFilterView;
import com.calledex.agency.common.widget.SearchView;
import com.calledex.agency.common.widget.tablayout.TabLayout;
import com.calledex.agency.my.R;

/**
 * A view binding for the view resource: my_activity_user_record.xml
 */
public final class UserRecordBinding {
  /**
   * The root must be a DrawerLayout, because bind casts the view it receives to that type.
   */
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout subFragment;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final GXTitleBar titleBar;

  /**
   * Refers to the same object as rootView. bind takes it from the root by cast, not by id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecordFilterView filterView;

  @NonNull
  public final SearchView searchView;

  private UserRecordBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout subFragment,
      @NonNull TabLayout tabLayout, @NonNull GXTitleBar titleBar,
      @NonNull DrawerLayout drawerLayout, @NonNull RecordFilterView filterView,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.subFragment = subFragment;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.drawerLayout = drawerLayout;
    this.filterView = filterView;
    this.searchView = searchView;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. With attachToParent true, parent must be non-null for the add below.
    View root = inflater.inflate(R.layout.my_activity_user_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id that failed. Example: if
    // mTabLayout is absent, mSubFragment resolves first, and the block exits with id equal to
    // R.id.mTabLayout.
    missingId: {
      id = R.id.mSubFragment;
      FrameLayout subFragment = ViewBindings.findChildViewById(rootView, id);
      if (subFragment == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // No lookup is made for the drawer because the root itself is the drawer. A root of another
      // type throws ClassCastException here, before rfv_filter and sv_search are checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.rfv_filter;
      RecordFilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.sv_search;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // rootView is cast again and passed together with drawerLayout, so both fields hold the same
      // view.
      return new UserRecordBinding((DrawerLayout) rootView, subFragment, tabLayout, titleBar, drawerLayout, filterView, searchView);
    }
    // Names the failing id in package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
