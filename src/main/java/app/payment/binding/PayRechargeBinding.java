/*
 * Holds typed handles to the pay_activity_recharge layout, rooted at a LinearLayout. It covers a
 * commit button, certificate and organisation logos and names, notice, organisation-info and
 * pay-mode containers, two RecyclerView lists, and text views for balance, rules, notice and
 * top-up text. Callers get an instance only through inflate or bind: inflate creates the view tree
 * and passes its root to bind. bind resolves the sixteen child ids in order and builds the binding
 * only when all are present.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calledex.agency.common.widget.RoundAngleImageView;
import com.calledex.agency.payment.R;

import androidx.viewbinding.ViewBindings;

public final class PayRechargeBinding {
  /**
   * Private and exposed only through getRoot; typed LinearLayout because bind casts the passed
   * view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commitButton;

  @NonNull
  public final RoundAngleImageView certLogo;

  @NonNull
  public final RoundAngleImageView orgLogo;

  @NonNull
  public final LinearLayout certLayout;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final LinearLayout orgInfoLayout;

  @NonNull
  public final LinearLayout payModeLayout;

  /**
   * Binding sets no adapter or layout manager on payMethodList or payTypeList; a RecyclerView
   * shows no items until the caller supplies both.
   */
  @NonNull
  public final RecyclerView payMethodList;

  @NonNull
  public final RecyclerView payTypeList;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView certNameText;

  @NonNull
  public final TextView moreRuleText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView orgNameText;

  @NonNull
  public final TextView topupAgreementText;

  @NonNull
  public final TextView topupNoticeText;

  /**
   * Private, so the only way to an instance is through bind, which has already null-checked every
   * argument.
   */
  private PayRechargeBinding(@NonNull LinearLayout rootView, @NonNull TextView commitButton,
      @NonNull RoundAngleImageView certLogo, @NonNull RoundAngleImageView orgLogo,
      @NonNull LinearLayout certLayout, @NonNull LinearLayout noticeLayout,
      @NonNull LinearLayout orgInfoLayout, @NonNull LinearLayout payModeLayout,
      @NonNull RecyclerView payMethodList, @NonNull RecyclerView payTypeList,
      @NonNull TextView balanceText, @NonNull TextView certNameText, @NonNull TextView moreRuleText,
      @NonNull TextView noticeText, @NonNull TextView orgNameText,
      @NonNull TextView topupAgreementText, @NonNull TextView topupNoticeText) {
    this.rootView = rootView;
    this.commitButton = commitButton;
    this.certLogo = certLogo;
    this.orgLogo = orgLogo;
    this.certLayout = certLayout;
    this.noticeLayout = noticeLayout;
    this.orgInfoLayout = orgInfoLayout;
    this.payModeLayout = payModeLayout;
    this.payMethodList = payMethodList;
    this.payTypeList = payTypeList;
    this.balanceText = balanceText;
    this.certNameText = certNameText;
    this.moreRuleText = moreRuleText;
    this.noticeText = noticeText;
    this.orgNameText = orgNameText;
    this.topupAgreementText = topupAgreementText;
    this.topupNoticeText = topupNoticeText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout root itself, which bind needs; when
    // attaching is asked for, addView does it afterwards on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.pay_activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. id is updated before each
    // lookup so the exception names the exact missing view: if the first eight views are found and
    // the ninth is not, it reports R.id.rv_pay_type.
    missingId: {
      id = R.id.btn_commit;
      TextView commitButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.iv_cert_logo;
      RoundAngleImageView certLogo = (RoundAngleImageView) ViewBindings.findChildViewById(rootView, id);
      if (certLogo == null) {
        break missingId;
      }

      id = R.id.iv_org_logo;
      RoundAngleImageView orgLogo = (RoundAngleImageView) ViewBindings.findChildViewById(rootView, id);
      if (orgLogo == null) {
        break missingId;
      }

      id = R.id.ll_cert;
      LinearLayout certLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (certLayout == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout noticeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.ll_org_info;
      LinearLayout orgInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (orgInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_pay_mode;
      LinearLayout payModeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (payModeLayout == null) {
        break missingId;
      }

      id = R.id.rv_pay_method;
      RecyclerView payMethodList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (payMethodList == null) {
        break missingId;
      }

      id = R.id.rv_pay_type;
      RecyclerView payTypeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (payTypeList == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView balanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.tv_cert_name;
      TextView certNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (certNameText == null) {
        break missingId;
      }

      // These ids must match the layout's ids exactly as written, camel-case ones included;
      // otherwise the lookup returns null and bind throws.
      id = R.id.tvMoreRule;
      TextView moreRuleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreRuleText == null) {
        break missingId;
      }

      id = R.id.tv_notice_content;
      TextView noticeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView orgNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orgNameText == null) {
        break missingId;
      }

      id = R.id.tvTopupAgreement;
      TextView topupAgreementText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topupAgreementText == null) {
        break missingId;
      }

      id = R.id.tv_topup_notice;
      TextView topupNoticeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topupNoticeText == null) {
        break missingId;
      }

      // The argument order must mirror the constructor's parameter list. Eight parameters are
      // TextView and two are RecyclerView, so swapping two of the same type would still compile
      // but would bind the wrong view to a field.
      return new PayRechargeBinding((LinearLayout) rootView, commitButton, certLogo, orgLogo,
          certLayout, noticeLayout, orgInfoLayout, payModeLayout, payMethodList, payTypeList,
          balanceText, certNameText, moreRuleText, noticeText, orgNameText, topupAgreementText,
          topupNoticeText);
    }
    // Reached only through a break. The layout mismatch then fails at bind time with the resource
    // name, not later on first use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
