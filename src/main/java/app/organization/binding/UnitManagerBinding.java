/*
 * Binds the org_activity_unit_manager layout: it holds the LinearLayout root and 10 typed child
 * views. Both inflate overloads inflate the layout and pass its root to bind, which looks up each
 * required child by ID and builds an instance only when all are present. A missing child stops
 * bind with an exception naming the first absent ID, so callers never receive a binding with null
 * fields.
 */
package app.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.common.widget.MediumBoldTextView;
import com.calledex.agency.common.widget.RoundAngleImageView;
import com.calledex.agency.organization.R;

import androidx.viewbinding.ViewBindings;

public final class UnitManagerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView ivUnitLogo;

  /**
   * The field name differs from its ID: this view is looked up as R.id.mTitleBar, and that is the
   * name an error message would show.
   */
  @NonNull
  public final GXTitleBar titleBar;

  @NonNull
  public final RelativeLayout rlOrgInfo;

  @NonNull
  public final RelativeLayout rlOrgLegal;

  @NonNull
  public final RelativeLayout rlOrgLegalInfo;

  @NonNull
  public final RelativeLayout rlOrgLicense;

  @NonNull
  public final RelativeLayout rlOrgLogo;

  @NonNull
  public final RelativeLayout rlOrgManager;

  @NonNull
  public final MediumBoldTextView tvUnitCode;

  @NonNull
  public final MediumBoldTextView tvUnitName;

  /**
   * Private and reached only from bind once every lookup has returned non-null, so the non-null
   * annotations hold for every instance.
   */
  private UnitManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView ivUnitLogo, @NonNull GXTitleBar titleBar,
      @NonNull RelativeLayout rlOrgInfo, @NonNull RelativeLayout rlOrgLegal,
      @NonNull RelativeLayout rlOrgLegalInfo, @NonNull RelativeLayout rlOrgLicense,
      @NonNull RelativeLayout rlOrgLogo, @NonNull RelativeLayout rlOrgManager,
      @NonNull MediumBoldTextView tvUnitCode, @NonNull MediumBoldTextView tvUnitName) {
    this.rootView = rootView;
    this.ivUnitLogo = ivUnitLogo;
    this.titleBar = titleBar;
    this.rlOrgInfo = rlOrgInfo;
    this.rlOrgLegal = rlOrgLegal;
    this.rlOrgLegalInfo = rlOrgLegalInfo;
    this.rlOrgLicense = rlOrgLicense;
    this.rlOrgLogo = rlOrgLogo;
    this.rlOrgManager = rlOrgManager;
    this.tvUnitCode = tvUnitCode;
    this.tvUnitName = tvUnitName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, not the parent, which
    // keeps bind's search inside this layout. Adding to parent by hand needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.org_activity_unit_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitManagerBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id set to the ID just tried, and only a complete set of
    // views reaches the return inside the block.
    missingId: {
      id = R.id.iv_unit_logo;
      RoundAngleImageView ivUnitLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitLogo == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.rl_org_info;
      RelativeLayout rlOrgInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlOrgInfo == null) {
        break missingId;
      }

      id = R.id.rl_org_legal;
      RelativeLayout rlOrgLegal = ViewBindings.findChildViewById(rootView, id);
      if (rlOrgLegal == null) {
        break missingId;
      }

      id = R.id.rl_org_legal_info;
      RelativeLayout rlOrgLegalInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlOrgLegalInfo == null) {
        break missingId;
      }

      id = R.id.rl_org_license;
      RelativeLayout rlOrgLicense = ViewBindings.findChildViewById(rootView, id);
      if (rlOrgLicense == null) {
        break missingId;
      }

      id = R.id.rl_org_logo;
      RelativeLayout rlOrgLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlOrgLogo == null) {
        break missingId;
      }

      id = R.id.rl_org_manager;
      RelativeLayout rlOrgManager = ViewBindings.findChildViewById(rootView, id);
      if (rlOrgManager == null) {
        break missingId;
      }

      id = R.id.tv_unit_code;
      MediumBoldTextView tvUnitCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitCode == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      MediumBoldTextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      // The cast to LinearLayout throws a ClassCastException if the root is another kind of view.
      return new UnitManagerBinding((LinearLayout) rootView, ivUnitLogo, titleBar, rlOrgInfo,
          rlOrgLegal, rlOrgLegalInfo, rlOrgLicense, rlOrgLogo, rlOrgManager, tvUnitCode, tvUnitName);
    }
    // For example, if iv_unit_logo and mTitleBar are found but rl_org_info is missing, id still
    // holds R.id.rl_org_info and the message ends in :id/rl_org_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
