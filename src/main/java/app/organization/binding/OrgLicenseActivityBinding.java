/*
 * Gives typed access to the views of the license layout by finding them once and keeping the
 * references in final fields. Both inflate overloads build the view tree and then hand the root to
 * bind, which can also be called on a tree inflated elsewhere. bind looks up ten required children
 * by resource ID in a fixed order. At the first one absent, it throws a NullPointerException
 * naming that ID, so a returned binding always has every field set.
 */
package app.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calledex.agency.organization.R;
import androidx.viewbinding.ViewBindings;

public final class OrgLicenseActivityBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a layout with another
   * top-level type fails with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final ImageView deleteButton;

  public final ImageView enlargeButton;

  public final RelativeLayout imgProgress;

  public final ImageView ivOrgFlow;

  public final ImageView photoBusiness;

  public final RelativeLayout rlTips;

  public final Button submitButton;

  public final TextView textBusiness;

  public final ImageView tipsImage;

  public final TextView tvInfo;

  private OrgLicenseActivityBinding(LinearLayout rootView, ImageView deleteButton,
      ImageView enlargeButton, RelativeLayout imgProgress,
      ImageView ivOrgFlow, ImageView photoBusiness,
      RelativeLayout rlTips, Button submitButton, TextView textBusiness,
      ImageView tipsImage, TextView tvInfo) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.enlargeButton = enlargeButton;
    this.imgProgress = imgProgress;
    this.ivOrgFlow = ivOrgFlow;
    this.photoBusiness = photoBusiness;
    this.rlTips = rlTips;
    this.submitButton = submitButton;
    this.textBusiness = textBusiness;
    this.tipsImage = tipsImage;
    this.tvInfo = tvInfo;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrgLicenseActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrgLicenseActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because passing true would make inflate return the parent instead
    // of the new root; the parent still supplies layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.org_activity_org_license, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrgLicenseActivityBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // which the code after the block reports.
    missingId: {
      id = R.id.delete;
      // Order matters for the message only: the first null in this sequence is reported, and later
      // gaps are not checked. A view of the wrong class throws ClassCastException at the cast
      // instead.
      ImageView deleteButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.enlarge;
      ImageView enlargeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (enlargeButton == null) {
        break missingId;
      }

      id = R.id.img_progress;
      RelativeLayout imgProgress = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }

      id = R.id.iv_org_flow;
      ImageView ivOrgFlow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOrgFlow == null) {
        break missingId;
      }

      id = R.id.photoBusiness;
      ImageView photoBusiness = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoBusiness == null) {
        break missingId;
      }

      id = R.id.rl_tips;
      RelativeLayout rlTips = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTips == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.textbusiness;
      TextView textBusiness = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textBusiness == null) {
        break missingId;
      }

      id = R.id.tips;
      ImageView tipsImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tipsImage == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new OrgLicenseActivityBinding((LinearLayout) rootView, deleteButton, enlargeButton,
          imgProgress, ivOrgFlow, photoBusiness, rlTips, submitButton, textBusiness, tipsImage,
          tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
