/*
 * Binds the pay_activity_order layout to six typed fields under a RelativeLayout root: a date
 * button, a sticky top layout, a refresh layout, a loading list, and detail and month text views.
 * inflate passes the inflated root to bind. bind resolves the six ids in a fixed order and either
 * constructs the binding or throws on the first id it cannot find, so it never returns a partly
 * filled instance.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.agency.common.widget.GXSmartRefreshLayout;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.common.widget.MediumBoldTextView;
import com.calledex.agency.payment.R;

import androidx.viewbinding.ViewBindings;

public final class PayOrderBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dateButton;

  @NonNull
  public final LinearLayout stickyTopLayout;

  @NonNull
  public final GXSmartRefreshLayout refreshLayout;

  @NonNull
  public final LoadingRecyclerView recyclerView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final MediumBoldTextView monthText;

  private PayOrderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout dateButton,
      @NonNull LinearLayout stickyTopLayout, @NonNull GXSmartRefreshLayout refreshLayout,
      @NonNull LoadingRecyclerView recyclerView, @NonNull TextView detailText,
      @NonNull MediumBoldTextView monthText) {
    this.rootView = rootView;
    this.dateButton = dateButton;
    this.stickyTopLayout = stickyTopLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.detailText = detailText;
    this.monthText = monthText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is held false so the returned view is the layout root and not parent; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.pay_activity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_date;
      // Each lookup is cast to the declared field type, so a view with the right id but another
      // class fails with ClassCastException rather than with the missing-id error below.
      LinearLayout dateButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.ll_top_sticky;
      LinearLayout stickyTopLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stickyTopLayout == null) {
        break missingId;
      }

      id = R.id.ptr_refresh_base;
      GXSmartRefreshLayout refreshLayout = (GXSmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_base_list;
      LoadingRecyclerView recyclerView = (LoadingRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tv_month;
      MediumBoldTextView monthText = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      // rootView is cast as a whole, so bind accepts only a RelativeLayout root; a root of another
      // type throws ClassCastException here, after all six children were already found.
      return new PayOrderBinding((RelativeLayout) rootView, dateButton, stickyTopLayout,
          refreshLayout, recyclerView, detailText, monthText);
    }
    // getResourceName turns the int id into its full resource name, so the message shows the id's
    // name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
