/*
 * Binds the organization selection list layout, with typed fields for a checkbox, an avatar, the
 * personal-info and bottom containers, the org list RecyclerView, the account and confirm texts,
 * and an error layout. inflate creates R.layout.org_select_list and passes the root to bind. bind
 * looks up eleven ids in a fixed order. It returns the binding only when every one is found, and
 * otherwise throws naming the first missing id.
 */
package app.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.ErrorLayout;
import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.common.widget.MediumBoldTextView;
import com.calledex.agency.organization.R;

public final class OrgSelectListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ErrorLayout errorLayout;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final GXTitleBar titleBar;

  /**
   * rl_bottom and rl_person_info are RelativeLayout children, separate from the RelativeLayout
   * root held in rootView.
   */
  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlPersonInfo;

  @NonNull
  public final RecyclerView rvOrgList;

  @NonNull
  public final MediumBoldTextView tvOrgAccount;

  @NonNull
  public final MediumBoldTextView tvPersonAccount;

  @NonNull
  public final MediumBoldTextView tvSure;

  @NonNull
  public final TextView userName;

  /**
   * Three adjacent MediumBoldTextView parameters, and two adjacent RelativeLayout ones, mean a
   * swapped argument in bind compiles without error but wires the wrong view.
   */
  private OrgSelectListBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ErrorLayout errorLayout, @NonNull ImageView imgAvatar, @NonNull GXTitleBar titleBar,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlPersonInfo,
      @NonNull RecyclerView rvOrgList, @NonNull MediumBoldTextView tvOrgAccount,
      @NonNull MediumBoldTextView tvPersonAccount, @NonNull MediumBoldTextView tvSure,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.errorLayout = errorLayout;
    this.imgAvatar = imgAvatar;
    this.titleBar = titleBar;
    this.rlBottom = rlBottom;
    this.rlPersonInfo = rlPersonInfo;
    this.rvOrgList = rvOrgList;
    this.tvOrgAccount = tvOrgAccount;
    this.tvPersonAccount = tvPersonAccount;
    this.tvSure = tvSure;
    this.userName = userName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root itself; with true the inflater returns parent and
    // bind would search the wrong tree. A true attachToParent needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.org_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgSelectListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The order here fixes which id the exception names; if both checkbox and tv_sure are
      // missing, checkbox is reported.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.error_layout;
      ErrorLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // The id mTitleBar fills the field titleBar.
      id = R.id.mTitleBar;
      GXTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_person_info;
      RelativeLayout rlPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonInfo == null) {
        break missingId;
      }

      id = R.id.rv_org_list;
      RecyclerView rvOrgList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrgList == null) {
        break missingId;
      }

      // These three ids must be MediumBoldTextView in the layout, because the generic lookup casts
      // on assignment and an ordinary TextView would throw ClassCastException.
      id = R.id.tv_org_account;
      MediumBoldTextView tvOrgAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgAccount == null) {
        break missingId;
      }

      id = R.id.tv_person_account;
      MediumBoldTextView tvPersonAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonAccount == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      MediumBoldTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // userName is a plain TextView, so any TextView subclass under this id is accepted.
      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another top-level type throws ClassCastException here,
      // after every lookup has already succeeded.
      return new OrgSelectListBinding((RelativeLayout) rootView, checkbox, errorLayout, imgAvatar,
          titleBar, rlBottom, rlPersonInfo, rvOrgList, tvOrgAccount, tvPersonAccount, tvSure,
          userName);
    }
    // Only a break reaches this line, so id names the failed lookup, resolved to its
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
