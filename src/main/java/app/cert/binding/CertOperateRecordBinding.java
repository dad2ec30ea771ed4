/*
 * Holds typed references to the views of cert_activity_operate_record, found once by id in bind so
 * screens need no repeated lookups. inflate builds the layout and hands it to bind. bind throws
 * NullPointerException when any of its four ids is absent, so renaming or removing one of those
 * ids in the layout means changing bind too.
 */
package app.cert.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.cert.R;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.common.widget.RecordFilterView;
import com.calledex.agency.common.widget.SearchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds cert_activity_operate_record: a drawer whose content is the search box over the paged
 * records, and whose right-hand panel is the filter.
 */
public final class CertOperateRecordBinding {
  /**
   * Kept for getRoot; it is the same object as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * A second name for the root: the layout's root view is itself the drawer.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LoadingRecyclerView loadingRecyclerView;

  @NonNull
  public final RecordFilterView filterDialog;

  /**
   * Private, so instances come only from bind, after every view was found.
   */
  private CertOperateRecordBinding(@NonNull DrawerLayout rootView, @NonNull SearchView searchView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LoadingRecyclerView loadingRecyclerView,
      @NonNull RecordFilterView filterDialog) {
    this.rootView = rootView;
    // Both fields get the one root object, so they can never point at different views.
    this.drawerLayout = rootView;
    this.searchView = searchView;
    this.refreshLayout = refreshLayout;
    this.loadingRecyclerView = loadingRecyclerView;
    this.filterDialog = filterDialog;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertOperateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root unattached, and the caller is left to
    // add it to a window or container.
    return bind(inflater.inflate(R.layout.cert_activity_operate_record, null, false));
  }

  @NonNull
  public static CertOperateRecordBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's children by id; each of the four returns null when its
    // id is absent.
    SearchView searchView = ViewBindings.findChildViewById(rootView, R.id.sv_search);
    SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
    LoadingRecyclerView loadingRecyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    RecordFilterView filterDialog = ViewBindings.findChildViewById(rootView, R.id.rfv_filter);
    // One check for all four views. The message names the layout but not which id was missing.
    if (searchView == null || refreshLayout == null || loadingRecyclerView == null || filterDialog == null) {
      throw new NullPointerException("Missing required view in cert_activity_operate_record");
    }
    // The cast needs the layout's root element to be a DrawerLayout; any other root throws
    // ClassCastException here.
    return new CertOperateRecordBinding((DrawerLayout) rootView, searchView, refreshLayout,
        loadingRecyclerView, filterDialog);
  }
}
