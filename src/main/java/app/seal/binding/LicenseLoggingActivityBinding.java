/*
 * Exposes the views of R.layout.seal_activity_license_logging, whose root is a DrawerLayout, as
 * typed fields. inflate builds the tree and passes the root to bind. bind resolves ten children by
 * id in order, takes the drawer from the root itself, and only then constructs the object, so no
 * field is null. The first id that cannot be found is reported through a NullPointerException
 * carrying its resource name.
 */
package app.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.common.widget.MediumBoldTextView;
import com.calledex.agency.common.widget.RecordFilterView;
import com.calledex.agency.common.widget.tablayout.TabLayout;
import com.calledex.agency.seal.R;

public final class LicenseLoggingActivityBinding {
  /**
   * Same object as drawerLayout; both are the root passed to bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView imgSeal;

  @NonNull
  public final ImageView invalidImage;

  @NonNull
  public final FrameLayout subFragment;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final GXTitleBar titleBar;

  @NonNull
  public final MediumBoldTextView orgName;

  @NonNull
  public final RecordFilterView filterView;

  /**
   * Not looked up by id: it is the root cast to DrawerLayout, so it can never be the missing view
   * named in the exception.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView searchText;

  /**
   * Parameter order must match the call in bind. Several parameters share a type, such as the two
   * ImageViews, so a swap would compile but bind the wrong views.
   */
  private LicenseLoggingActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull Button cancelButton, @NonNull ImageView imgSeal, @NonNull ImageView invalidImage,
      @NonNull FrameLayout subFragment, @NonNull TabLayout tabLayout,
      @NonNull GXTitleBar titleBar, @NonNull MediumBoldTextView orgName,
      @NonNull RecordFilterView filterView, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout searchLayout, @NonNull TextView searchText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.imgSeal = imgSeal;
    this.invalidImage = invalidImage;
    this.subFragment = subFragment;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.orgName = orgName;
    this.filterView = filterView;
    this.drawerLayout = drawerLayout;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
  }

  @NonNull
  public DrawerLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static LicenseLoggingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicenseLoggingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated DrawerLayout rather than the
    // parent; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.seal_activity_license_logging, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseLoggingActivityBinding bind(@NonNull View rootView) {
    // The first required child that is missing leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.cancel;
      // The id cancel is a Button here but a TextView in OperateRecordActivityBinding. Each
      // binding assigns it to the type its own layout holds, and a mismatch would throw
      // ClassCastException.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.imgSeal;
      ImageView imgSeal = ViewBindings.findChildViewById(rootView, id);
      if (imgSeal == null) {
        break missingId;
      }

      id = R.id.invalid;
      ImageView invalidImage = ViewBindings.findChildViewById(rootView, id);
      if (invalidImage == null) {
        break missingId;
      }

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

      id = R.id.orgName;
      MediumBoldTextView orgName = ViewBindings.findChildViewById(rootView, id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.rfv_filter;
      RecordFilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a DrawerLayout throws
      // ClassCastException before search and tv_search are checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.search;
      // R.id.search is a LinearLayout here and a TextView in AuthorizeActivityBinding.
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // Both the first argument and drawerLayout are the same root object, so getRootView() and
      // the drawerLayout field always agree.
      return new LicenseLoggingActivityBinding((DrawerLayout) rootView, cancelButton, imgSeal,
          invalidImage, subFragment, tabLayout, titleBar, orgName, filterView, drawerLayout,
          searchLayout, searchText);
    }
    // Reached only by break, with id holding the id of the first absent child. For example, with
    // both orgName and tv_search absent, the message names orgName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
