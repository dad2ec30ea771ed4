/*
 * Binds the layout shown after a successful organization search, exposing the org info card, name
 * and code texts, applicant and user names, an explanation input and an apply button. Both inflate
 * overloads create R.layout.org_layout_search_success and pass the root to bind. bind resolves
 * thirteen ids in order and returns the binding, or throws naming the first one missing. Several
 * fields are named differently from their ids, so the mapping in bind is the one to read when the
 * layout changes.
 */
package app.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.organization.R;

public final class OrgLayoutSearchSuccessBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView applyName;

  @NonNull
  public final Button applyOrg;

  @NonNull
  public final EditText editExplain;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final GXTitleBar titleBar;

  @NonNull
  public final TextView orgCode;

  @NonNull
  public final CardView orgInfo;

  @NonNull
  public final TextView orgName;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textExplain;

  @NonNull
  public final TextView textOrgName;

  @NonNull
  public final TextView userName;

  /**
   * Typed as plain View, so any widget under the id view satisfies this field; no cast can fail
   * for it.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Most parameters are TextView, so the positional call in bind must keep this order. Swapping
   * two of them still compiles but binds the wrong text.
   */
  private OrgLayoutSearchSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView applyName, @NonNull Button applyOrg, @NonNull EditText editExplain,
      @NonNull LinearLayout layoutContent, @NonNull GXTitleBar titleBar,
      @NonNull TextView orgCode, @NonNull CardView orgInfo, @NonNull TextView orgName,
      @NonNull TextView text, @NonNull TextView textExplain, @NonNull TextView textOrgName,
      @NonNull TextView userName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.applyName = applyName;
    this.applyOrg = applyOrg;
    this.editExplain = editExplain;
    this.layoutContent = layoutContent;
    this.titleBar = titleBar;
    this.orgCode = orgCode;
    this.orgInfo = orgInfo;
    this.orgName = orgName;
    this.text = text;
    this.textExplain = textExplain;
    this.textOrgName = textOrgName;
    this.userName = userName;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgLayoutSearchSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned unattached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgLayoutSearchSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the new root, which bind needs; with true it would
    // return parent. Using attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.org_layout_search_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgLayoutSearchSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Checks run in this order, so the exception names the first missing id; with both applyOrg
      // and orgCode absent, applyOrg is reported.
      id = R.id.applyName;
      TextView applyName = ViewBindings.findChildViewById(rootView, id);
      if (applyName == null) {
        break missingId;
      }

      id = R.id.applyOrg;
      Button applyOrg = ViewBindings.findChildViewById(rootView, id);
      if (applyOrg == null) {
        break missingId;
      }

      id = R.id.editExplain;
      EditText editExplain = ViewBindings.findChildViewById(rootView, id);
      if (editExplain == null) {
        break missingId;
      }

      // The id ll fills the field layoutContent; renaming it in the layout means changing this
      // constant, not the field.
      id = R.id.ll;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The id mTitleBar fills the field titleBar.
      id = R.id.mTitleBar;
      GXTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.orgCode;
      TextView orgCode = ViewBindings.findChildViewById(rootView, id);
      if (orgCode == null) {
        break missingId;
      }

      // The cast to CardView happens on assignment, so a different view type under orgInfo throws
      // ClassCastException here, not the missing-view error.
      id = R.id.orgInfo;
      CardView orgInfo = ViewBindings.findChildViewById(rootView, id);
      if (orgInfo == null) {
        break missingId;
      }

      id = R.id.orgName;
      TextView orgName = ViewBindings.findChildViewById(rootView, id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textExplain;
      TextView textExplain = ViewBindings.findChildViewById(rootView, id);
      if (textExplain == null) {
        break missingId;
      }

      id = R.id.textOrgName;
      TextView textOrgName = ViewBindings.findChildViewById(rootView, id);
      if (textOrgName == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The id view fills viewDivider.
      id = R.id.view;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws; the arguments follow the
      // constructor's parameter order.
      return new OrgLayoutSearchSuccessBinding((RelativeLayout) rootView, applyName, applyOrg,
          editExplain, layoutContent, titleBar, orgCode, orgInfo, orgName, text, textExplain,
          textOrgName, userName, viewDivider);
    }
    // id holds the constant of the failed lookup when control reaches here; getResourceName
    // supplies its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
