/*
 * Binds the org_activity_update_info layout, which has a LinearLayout root and 25 typed children
 * that mix text fields, image views, containers and a check box. The inflate overloads inflate the
 * layout without attaching it, optionally add it to a parent, and then call bind on the layout
 * root. bind looks up each child in a fixed order and constructs the binding only after all 25 are
 * found; otherwise it throws naming the first missing ID. Once built, the binding's fields do not
 * change and none of them is null.
 */
package app.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.common.widget.RoundAngleImageView;
import com.calledex.agency.organization.R;

import androidx.viewbinding.ViewBindings;

public final class UpdateInfoBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to LinearLayout, so another root
   * type fails after the child lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a RelativeLayout container, so without a cast only View and ViewGroup methods are
   * available on it.
   */
  @NonNull
  public final RelativeLayout btnCommit;

  @NonNull
  public final EditText etLegalNumber;

  /**
   * Separate from tvOrgCode: the two use the different IDs et_org_code and tv_org_code and must
   * not be swapped.
   */
  @NonNull
  public final EditText etOrgCode;

  @NonNull
  public final EditText etOrgName;

  @NonNull
  public final ImageView imgAccessoryTips;

  @NonNull
  public final ImageView imgLegalTips;

  @NonNull
  public final ImageView imgProveTips;

  @NonNull
  public final ImageView imgUnitTips;

  @NonNull
  public final RoundAngleImageView ivLegalBack;

  @NonNull
  public final RoundAngleImageView ivLegalFace;

  @NonNull
  public final RoundAngleImageView ivOrgAccessory;

  @NonNull
  public final RoundAngleImageView ivOrgLicense;

  @NonNull
  public final RoundAngleImageView ivProveFile;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llLegal;

  @NonNull
  public final LinearLayout llLegalPic;

  @NonNull
  public final LinearLayout llOrgAccessory;

  @NonNull
  public final LinearLayout llOrgLicense;

  /**
   * Looked up as R.id.mTitleBar, so an error about this view shows mTitleBar rather than the field
   * name.
   */
  @NonNull
  public final GXTitleBar titleBar;

  @NonNull
  public final TextView tvClause;

  @NonNull
  public final TextView tvCodeType;

  /**
   * Despite the tv prefix this is a CheckBox, so its checked state comes from the CompoundButton
   * methods, not from text.
   */
  @NonNull
  public final CheckBox tvIsRead;

  /**
   * Also named with tv but typed as EditText, so it accepts input like the et fields.
   */
  @NonNull
  public final EditText tvLegalName;

  @NonNull
  public final TextView tvOrgCode;

  @NonNull
  public final TextView tvOrgTag;

  /**
   * Private and called only from bind after all 25 lookups succeed. It performs no checks itself,
   * so every instance inherits bind's guarantee that no field is null.
   */
  private UpdateInfoBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnCommit,
      @NonNull EditText etLegalNumber, @NonNull EditText etOrgCode, @NonNull EditText etOrgName,
      @NonNull ImageView imgAccessoryTips, @NonNull ImageView imgLegalTips,
      @NonNull ImageView imgProveTips, @NonNull ImageView imgUnitTips,
      @NonNull RoundAngleImageView ivLegalBack, @NonNull RoundAngleImageView ivLegalFace,
      @NonNull RoundAngleImageView ivOrgAccessory, @NonNull RoundAngleImageView ivOrgLicense,
      @NonNull RoundAngleImageView ivProveFile, @NonNull LinearLayout llAgreement,
      @NonNull LinearLayout llLegal, @NonNull LinearLayout llLegalPic,
      @NonNull LinearLayout llOrgAccessory, @NonNull LinearLayout llOrgLicense,
      @NonNull GXTitleBar titleBar, @NonNull TextView tvClause, @NonNull TextView tvCodeType,
      @NonNull CheckBox tvIsRead, @NonNull EditText tvLegalName, @NonNull TextView tvOrgCode,
      @NonNull TextView tvOrgTag) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etLegalNumber = etLegalNumber;
    this.etOrgCode = etOrgCode;
    this.etOrgName = etOrgName;
    this.imgAccessoryTips = imgAccessoryTips;
    this.imgLegalTips = imgLegalTips;
    this.imgProveTips = imgProveTips;
    this.imgUnitTips = imgUnitTips;
    this.ivLegalBack = ivLegalBack;
    this.ivLegalFace = ivLegalFace;
    this.ivOrgAccessory = ivOrgAccessory;
    this.ivOrgLicense = ivOrgLicense;
    this.ivProveFile = ivProveFile;
    this.llAgreement = llAgreement;
    this.llLegal = llLegal;
    this.llLegalPic = llLegalPic;
    this.llOrgAccessory = llOrgAccessory;
    this.llOrgLicense = llOrgLicense;
    this.titleBar = titleBar;
    this.tvClause = tvClause;
    this.tvCodeType = tvCodeType;
    this.tvIsRead = tvIsRead;
    this.tvLegalName = tvLegalName;
    this.tvOrgCode = tvOrgCode;
    this.tvOrgTag = tvOrgTag;
  }

  /**
   * Returns the same view passed to bind. When inflate was called without attaching, the caller
   * must add it to a parent or window itself.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater creates no LayoutParams for the root, and its layout_
    // attributes stay unused until a parent provides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false so the returned view is the layout
    // root, which bind needs. Adding to parent by hand then requires a non-null parent whenever
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.org_activity_update_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateInfoBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup leaves id set to the ID just tried and breaks out, so the code after the
    // block runs only on failure, while success returns from inside.
    missingId: {
      id = R.id.btn_commit;
      // The generic lookup means a view of the wrong class under this ID throws a
      // ClassCastException at this assignment rather than reaching the missing-view message.
      RelativeLayout btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_legal_number;
      EditText etLegalNumber = ViewBindings.findChildViewById(rootView, id);
      if (etLegalNumber == null) {
        break missingId;
      }

      id = R.id.et_org_code;
      EditText etOrgCode = ViewBindings.findChildViewById(rootView, id);
      if (etOrgCode == null) {
        break missingId;
      }

      id = R.id.et_org_name;
      EditText etOrgName = ViewBindings.findChildViewById(rootView, id);
      if (etOrgName == null) {
        break missingId;
      }

      id = R.id.img_accessory_tips;
      ImageView imgAccessoryTips = ViewBindings.findChildViewById(rootView, id);
      if (imgAccessoryTips == null) {
        break missingId;
      }

      id = R.id.img_legal_tips;
      ImageView imgLegalTips = ViewBindings.findChildViewById(rootView, id);
      if (imgLegalTips == null) {
        break missingId;
      }

      id = R.id.img_prove_tips;
      ImageView imgProveTips = ViewBindings.findChildViewById(rootView, id);
      if (imgProveTips == null) {
        break missingId;
      }

      id = R.id.img_unit_tips;
      ImageView imgUnitTips = ViewBindings.findChildViewById(rootView, id);
      if (imgUnitTips == null) {
        break missingId;
      }

      id = R.id.iv_legal_back;
      RoundAngleImageView ivLegalBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLegalBack == null) {
        break missingId;
      }

      id = R.id.iv_legal_face;
      RoundAngleImageView ivLegalFace = ViewBindings.findChildViewById(rootView, id);
      if (ivLegalFace == null) {
        break missingId;
      }

      id = R.id.iv_org_accessory;
      RoundAngleImageView ivOrgAccessory = ViewBindings.findChildViewById(rootView, id);
      if (ivOrgAccessory == null) {
        break missingId;
      }

      id = R.id.iv_org_license;
      RoundAngleImageView ivOrgLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivOrgLicense == null) {
        break missingId;
      }

      id = R.id.iv_prove_file;
      RoundAngleImageView ivProveFile = ViewBindings.findChildViewById(rootView, id);
      if (ivProveFile == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_legal;
      LinearLayout llLegal = ViewBindings.findChildViewById(rootView, id);
      if (llLegal == null) {
        break missingId;
      }

      id = R.id.ll_legal_pic;
      LinearLayout llLegalPic = ViewBindings.findChildViewById(rootView, id);
      if (llLegalPic == null) {
        break missingId;
      }

      id = R.id.ll_org_accessory;
      LinearLayout llOrgAccessory = ViewBindings.findChildViewById(rootView, id);
      if (llOrgAccessory == null) {
        break missingId;
      }

      id = R.id.ll_org_license;
      LinearLayout llOrgLicense = ViewBindings.findChildViewById(rootView, id);
      if (llOrgLicense == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_clause;
      TextView tvClause = ViewBindings.findChildViewById(rootView, id);
      if (tvClause == null) {
        break missingId;
      }

      id = R.id.tv_code_type;
      TextView tvCodeType = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeType == null) {
        break missingId;
      }

      id = R.id.tv_isRead;
      // Checked in sequence like the rest, so if both tv_isRead and tv_org_tag are absent, only
      // tv_isRead is reported.
      CheckBox tvIsRead = ViewBindings.findChildViewById(rootView, id);
      if (tvIsRead == null) {
        break missingId;
      }

      id = R.id.tv_legal_name;
      EditText tvLegalName = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalName == null) {
        break missingId;
      }

      id = R.id.tv_org_code;
      TextView tvOrgCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgCode == null) {
        break missingId;
      }

      id = R.id.tv_org_tag;
      TextView tvOrgTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgTag == null) {
        break missingId;
      }

      // All 25 locals are non-null here. The LinearLayout cast is the last point that can fail,
      // with a ClassCastException for any other root type.
      return new UpdateInfoBinding((LinearLayout) rootView, btnCommit, etLegalNumber, etOrgCode,
          etOrgName, imgAccessoryTips, imgLegalTips, imgProveTips, imgUnitTips, ivLegalBack,
          ivLegalFace, ivOrgAccessory, ivOrgLicense, ivProveFile, llAgreement, llLegal, llLegalPic,
          llOrgAccessory, llOrgLicense, titleBar, tvClause, tvCodeType, tvIsRead, tvLegalName,
          tvOrgCode, tvOrgTag);
    }
    // getResourceName yields the package:type/entry form. For example, if everything up to
    // iv_legal_face is found but iv_org_accessory is missing, the message ends in
    // :id/iv_org_accessory.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException with no partial binding, so a caller that wants
    // to recover from an incomplete layout must catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
