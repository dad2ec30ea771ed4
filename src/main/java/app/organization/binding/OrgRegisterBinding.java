/*
 * Binds sixteen child views of the registration form layout, plus the root, into final fields so
 * screen code can read and fill them directly. Inflation goes through inflate, which always ends
 * in bind. bind checks each required ID in turn and throws a NullPointerException naming the first
 * one it cannot find. The root is exposed twice, through getRoot and through contentLayout, and
 * both point at the same RelativeLayout.
 */
package app.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calledex.agency.common.widget.MediumBoldTextView;
import com.calledex.agency.organization.R;
import androidx.viewbinding.ViewBindings;

public final class OrgRegisterBinding {
  private final RelativeLayout rootView;

  public final ImageView addEntrustImage;

  public final RadioButton adminButton;

  public final LinearLayout adminLayout;

  public final EditText idNumberEdit;

  public final EditText nameEdit;

  public final EditText orgCodeEdit;

  public final EditText orgNameEdit;

  public final TextView entrustText;

  public final ImageView orgFlowImage;

  public final RadioButton legalButton;

  public final LinearLayout areaLayout;

  public final RadioGroup radioGroup;

  public final TextView registerText;

  /**
   * Same object as rootView; bind assigns the root itself here rather than looking up a child, so
   * there is no ID check for it.
   */
  public final RelativeLayout contentLayout;

  public final ImageView tipsImage;

  public final TextView areaText;

  /**
   * Declared with the type MediumBoldTextView, so bind casts the found view to it, and a plain
   * TextView under tv_code_hint would throw ClassCastException.
   */
  public final MediumBoldTextView codeHintText;

  /**
   * Takes eighteen arguments in a fixed positional order. Several share a type (four EditText, two
   * RadioButton, two LinearLayout), so swapping neighbours would still compile but would put views
   * in the wrong fields.
   */
  private OrgRegisterBinding(RelativeLayout rootView, ImageView addEntrustImage,
      RadioButton adminButton, LinearLayout adminLayout,
      EditText idNumberEdit, EditText nameEdit, EditText orgCodeEdit,
      EditText orgNameEdit, TextView entrustText,
      ImageView orgFlowImage, RadioButton legalButton,
      LinearLayout areaLayout, RadioGroup radioGroup,
      TextView registerText, RelativeLayout contentLayout,
      ImageView tipsImage, TextView areaText,
      MediumBoldTextView codeHintText) {
    this.rootView = rootView;
    this.addEntrustImage = addEntrustImage;
    this.adminButton = adminButton;
    this.adminLayout = adminLayout;
    this.idNumberEdit = idNumberEdit;
    this.nameEdit = nameEdit;
    this.orgCodeEdit = orgCodeEdit;
    this.orgNameEdit = orgNameEdit;
    this.entrustText = entrustText;
    this.orgFlowImage = orgFlowImage;
    this.legalButton = legalButton;
    this.areaLayout = areaLayout;
    this.radioGroup = radioGroup;
    this.registerText = registerText;
    this.contentLayout = contentLayout;
    this.tipsImage = tipsImage;
    this.areaText = areaText;
    this.codeHintText = codeHintText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout parameters.
   */
  public static OrgRegisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates org_activity_org_register with attachToRoot false so the created root, not the
   * parent, is returned; when attachToParent is true the parent must be non-null for addView.
   */
  public static OrgRegisterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.org_activity_org_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrgRegisterBinding bind(View rootView) {
    int id;
    // Each null lookup breaks here with id left at the ID being checked, so the message after the
    // block names exactly that view.
    missingId: {
      id = R.id.addEntrust;
      ImageView addEntrustImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addEntrustImage == null) {
        break missingId;
      }

      id = R.id.adminButton;
      RadioButton adminButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (adminButton == null) {
        break missingId;
      }

      id = R.id.admin_layout;
      LinearLayout adminLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adminLayout == null) {
        break missingId;
      }

      id = R.id.editIdNumber;
      EditText idNumberEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (idNumberEdit == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText nameEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.editOrgCode;
      EditText orgCodeEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (orgCodeEdit == null) {
        break missingId;
      }

      id = R.id.editOrgName;
      EditText orgNameEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (orgNameEdit == null) {
        break missingId;
      }

      id = R.id.entrust;
      TextView entrustText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (entrustText == null) {
        break missingId;
      }

      id = R.id.iv_org_flow;
      ImageView orgFlowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (orgFlowImage == null) {
        break missingId;
      }

      id = R.id.legalButton;
      RadioButton legalButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (legalButton == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout areaLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.register;
      TextView registerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      // The root cast happens mid-sequence, before tips, tv_area and tv_code_hint are checked. A
      // non-RelativeLayout root therefore throws ClassCastException even if one of those later
      // views is also missing. id is not changed by this step.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tips;
      ImageView tipsImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tipsImage == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView areaText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.tv_code_hint;
      // Last lookup; if only this view is absent, the error names tv_code_hint after all fifteen
      // earlier checks passed.
      MediumBoldTextView codeHintText = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (codeHintText == null) {
        break missingId;
      }

      return new OrgRegisterBinding((RelativeLayout) rootView, addEntrustImage, adminButton,
          adminLayout, idNumberEdit, nameEdit, orgCodeEdit, orgNameEdit, entrustText,
          orgFlowImage, legalButton, areaLayout, radioGroup, registerText, contentLayout,
          tipsImage, areaText, codeHintText);
    }
    // getResourceName resolves the stored ID to its full name; it throws
    // Resources.NotFoundException if the ID does not exist in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
