/*
 * Gives typed access to the views of R.layout.cert_activity_org_record, whose root is a
 * DrawerLayout. inflate inflates the layout detached, optionally adds it to the parent, and passes
 * the root to bind. bind finds four children by id and builds the holder. The first one missing
 * ends binding with a NullPointerException naming its id.
 */
package app.cert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.cert.R;
import com.calledex.agency.common.widget.RecordFilterView;
import com.calledex.agency.common.widget.SearchView;
import com.calledex.agency.common.widget.tablayout.TabLayout;

/**
 * drawerLayout and the private root are the same DrawerLayout object, so getRoot and drawerLayout
 * return one view.
 */
public final class OrgRecordBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout subFragment;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecordFilterView recordFilterView;

  @NonNull
  public final SearchView searchView;

  private OrgRecordBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout subFragment,
      @NonNull TabLayout tabLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull RecordFilterView recordFilterView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.subFragment = subFragment;
    this.tabLayout = tabLayout;
    this.drawerLayout = drawerLayout;
    this.recordFilterView = recordFilterView;
    this.searchView = searchView;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true needs a non-null parent, since the view is added with
    // parent.addView below.
    View root = inflater.inflate(R.layout.cert_activity_org_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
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

      // There is no lookup here, because the drawer is the root itself. A root of another type
      // fails at this cast with ClassCastException, before rfv_filter and sv_search are checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.rfv_filter;
      RecordFilterView recordFilterView = ViewBindings.findChildViewById(rootView, id);
      if (recordFilterView == null) {
        break missingId;
      }

      id = R.id.sv_search;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new OrgRecordBinding((DrawerLayout) rootView, subFragment, tabLayout, drawerLayout,
          recordFilterView, searchView);
    }
    // The cast step does not touch id, so id still holds the last id tried, which is the one that
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
