/*
 * Binds the organization authentication layout, giving typed access to eleven child views: org
 * name and code texts, bank and account texts, a card-number input, a flow image, a progress
 * container and a next button with its container. inflate creates
 * R.layout.org_activity_authentication and passes the root to bind. bind looks up every id in a
 * fixed order, and returns the binding only when all are present. Otherwise it throws, naming the
 * first missing id.
 */
package app.organization.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.organization.R;

public final class OrgActivityAuthenticationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authenticationHint;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final LinearLayout btnNextContainer;

  @NonNull
  public final RelativeLayout imgProgress;

  @NonNull
  public final ImageView ivOrgFlow;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvBankName;

  /**
   * Typed EditText, unlike the other tv_ fields, so the card number can be edited in place.
   */
  @NonNull
  public final EditText tvCardNumber;

  @NonNull
  public final TextView tvOrgCode;

  @NonNull
  public final TextView tvOrgCodeTitle;

  @NonNull
  public final TextView tvOrgName;

  /**
   * Several parameters share the type TextView, so the call in bind relies on exact argument
   * order. A swap compiles but silently binds the wrong views.
   */
  private OrgActivityAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authenticationHint, @NonNull TextView btnNext,
      @NonNull LinearLayout btnNextContainer, @NonNull RelativeLayout imgProgress,
      @NonNull ImageView ivOrgFlow, @NonNull TextView tvAccountName, @NonNull TextView tvBankName,
      @NonNull EditText tvCardNumber, @NonNull TextView tvOrgCode,
      @NonNull TextView tvOrgCodeTitle, @NonNull TextView tvOrgName) {
    this.rootView = rootView;
    this.authenticationHint = authenticationHint;
    this.btnNext = btnNext;
    this.btnNextContainer = btnNextContainer;
    this.imgProgress = imgProgress;
    this.ivOrgFlow = ivOrgFlow;
    this.tvAccountName = tvAccountName;
    this.tvBankName = tvBankName;
    this.tvCardNumber = tvCardNumber;
    this.tvOrgCode = tvOrgCode;
    this.tvOrgCodeTitle = tvOrgCodeTitle;
    this.tvOrgName = tvOrgName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the new root as the result; with true the inflater would return
    // parent. attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.org_activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgActivityAuthenticationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // When several ids are absent, only the first in this order appears in the exception.
      id = R.id.authentication_hint;
      TextView authenticationHint = ViewBindings.findChildViewById(rootView, id);
      if (authenticationHint == null) {
        break missingId;
      }

      // btn_next is bound as a TextView, so any TextView subclass in the layout, a Button
      // included, passes this assignment.
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_next_container;
      LinearLayout btnNextContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnNextContainer == null) {
        break missingId;
      }

      // img_progress is assigned to a RelativeLayout, so the layout must place a RelativeLayout
      // (or subclass) under this id. Any other view type throws ClassCastException here.
      id = R.id.img_progress;
      RelativeLayout imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }

      id = R.id.iv_org_flow;
      ImageView ivOrgFlow = ViewBindings.findChildViewById(rootView, id);
      if (ivOrgFlow == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      // The generic lookup casts on assignment, so a tv_card_number that is not an EditText fails
      // with ClassCastException instead of the missing-view error.
      id = R.id.tv_card_number;
      EditText tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_org_code;
      TextView tvOrgCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgCode == null) {
        break missingId;
      }

      id = R.id.tv_org_code_title;
      TextView tvOrgCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new OrgActivityAuthenticationBinding((LinearLayout) rootView, authenticationHint,
          btnNext, btnNextContainer, imgProgress, ivOrgFlow, tvAccountName, tvBankName, tvCardNumber,
          tvOrgCode, tvOrgCodeTitle, tvOrgName);
    }
    // id is left at the lookup that broke out, and getResourceName turns it into its
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
