/*
 * Gives typed access to the views of R.layout.cert_activity_support_platform. Either inflate
 * overload inflates the layout detached, optionally adds it to the parent, and passes the root to
 * bind. bind looks up nine children by id in a fixed order and takes the LinearLayout root itself
 * as contentLayout. It passes them all to the private constructor. The first missing child ends
 * binding with a NullPointerException naming its id.
 */
package app.cert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.cert.R;
import com.calledex.agency.common.widget.LoadingRecyclerView;

/**
 * rootView and contentLayout hold the same LinearLayout, so getRoot and contentLayout return one
 * object. Field names do not always match ids: llDynamicFooter and llDynamicHeader come from
 * dynamic_footer_view and dynamic_header_view.
 */
public final class SupportPlatformBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDynamicFooter;

  @NonNull
  public final LinearLayout llDynamicHeader;

  @NonNull
  public final ImageView ivCertLogo;

  @NonNull
  public final ImageView ivCertType;

  @NonNull
  public final LinearLayout llCertInfo;

  @NonNull
  public final LoadingRecyclerView recyclerView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button topBtn;

  @NonNull
  public final TextView tvCertExpiryDate;

  @NonNull
  public final TextView tvCertName;

  private SupportPlatformBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDynamicFooter, @NonNull LinearLayout llDynamicHeader,
      @NonNull ImageView ivCertLogo, @NonNull ImageView ivCertType,
      @NonNull LinearLayout llCertInfo, @NonNull LoadingRecyclerView recyclerView,
      @NonNull LinearLayout contentLayout, @NonNull Button topBtn,
      @NonNull TextView tvCertExpiryDate, @NonNull TextView tvCertName) {
    this.rootView = rootView;
    this.llDynamicFooter = llDynamicFooter;
    this.llDynamicHeader = llDynamicHeader;
    this.ivCertLogo = ivCertLogo;
    this.ivCertType = ivCertType;
    this.llCertInfo = llCertInfo;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.topBtn = topBtn;
    this.tvCertExpiryDate = tvCertExpiryDate;
    this.tvCertName = tvCertName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent fails at addView. The parent given is still
    // used for layout params during inflation.
    View root = inflater.inflate(R.layout.cert_activity_support_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportPlatformBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Order decides only which id is reported. If both iv_cert_logo and top_btn were absent, the
    // message names iv_cert_logo, the earlier lookup.
    missingId: {
      id = R.id.dynamic_footer_view;
      LinearLayout llDynamicFooter = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicFooter == null) {
        break missingId;
      }

      id = R.id.dynamic_header_view;
      LinearLayout llDynamicHeader = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicHeader == null) {
        break missingId;
      }

      id = R.id.iv_cert_logo;
      ImageView ivCertLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCertLogo == null) {
        break missingId;
      }

      id = R.id.iv_cert_type;
      ImageView ivCertType = ViewBindings.findChildViewById(rootView, id);
      if (ivCertType == null) {
        break missingId;
      }

      id = R.id.ll_cert_info;
      LinearLayout llCertInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCertInfo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      LoadingRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // There is no lookup here, because the root is cast. A root that is not a LinearLayout
      // throws ClassCastException after the first six lookups pass, before top_btn is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.top_btn;
      Button topBtn = ViewBindings.findChildViewById(rootView, id);
      if (topBtn == null) {
        break missingId;
      }

      id = R.id.tv_cert_expiry_date;
      TextView tvCertExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCertExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_cert_name;
      TextView tvCertName = ViewBindings.findChildViewById(rootView, id);
      if (tvCertName == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view, so every field is non-null.
      return new SupportPlatformBinding((LinearLayout) rootView, llDynamicFooter, llDynamicHeader,
          ivCertLogo, ivCertType, llCertInfo, recyclerView, contentLayout, topBtn, tvCertExpiryDate,
          tvCertName);
    }
    // getResourceName gives the full package:type/entry name. For example, if the last lookup
    // failed, the name ends in id/tv_cert_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
