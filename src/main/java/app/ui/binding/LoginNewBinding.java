/*
 * Wraps activity_login_new and gives typed access to sixteen views found by id. They are five
 * TextViews, a Button, an EditText and a ClearEditText, three ImageViews, a RelativeLayout and
 * four LinearLayouts. The inflate overloads create the tree and hand its root to bind. bind checks
 * each id in declaration order and throws a NullPointerException naming the first absent one;
 * otherwise it builds a single immutable instance with the root cast to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.ClearEditText;
import com.calledex.agency.user.R;

public final class LoginNewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout; the four public LinearLayout fields are
   * separate views found below it by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAgreement;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView btnPrivacy;

  /**
   * Declared as an ImageView rather than a CompoundButton, so the view itself carries no checked
   * state.
   */
  @NonNull
  public final ImageView cbPolicy;

  @NonNull
  public final EditText etCode;

  /**
   * Looked up like any other view; the binding only needs a ClearEditText with the id et_mobile
   * somewhere under the root.
   */
  @NonNull
  public final ClearEditText etMobile;

  /**
   * Typed RelativeLayout and bound from the id imgback; if the layout element's type changes, this
   * declaration and the lookup in bind must change with it.
   */
  @NonNull
  public final RelativeLayout imgBack;

  @NonNull
  public final ImageView ivOneKeyLogin;

  @NonNull
  public final ImageView ivWeixinLogin;

  @NonNull
  public final LinearLayout llAccountEditor;

  @NonNull
  public final LinearLayout llAreaCode;

  @NonNull
  public final LinearLayout llOtherLogin;

  @NonNull
  public final LinearLayout llVerifyCode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeText;

  @NonNull
  public final TextView tvUserBack;

  /**
   * Argument order must match the call at the end of bind; with sixteen view parameters, several
   * sharing a type, a swapped pair compiles but wires the wrong view.
   */
  private LoginNewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAgreement,
      @NonNull Button btnLogin, @NonNull TextView btnPrivacy, @NonNull ImageView cbPolicy,
      @NonNull EditText etCode, @NonNull ClearEditText etMobile, @NonNull RelativeLayout imgBack,
      @NonNull ImageView ivOneKeyLogin, @NonNull ImageView ivWeixinLogin,
      @NonNull LinearLayout llAccountEditor, @NonNull LinearLayout llAreaCode,
      @NonNull LinearLayout llOtherLogin, @NonNull LinearLayout llVerifyCode,
      @NonNull TextView tvCode, @NonNull TextView tvCodeText, @NonNull TextView tvUserBack) {
    this.rootView = rootView;
    this.btnAgreement = btnAgreement;
    this.btnLogin = btnLogin;
    this.btnPrivacy = btnPrivacy;
    this.cbPolicy = cbPolicy;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.imgBack = imgBack;
    this.ivOneKeyLogin = ivOneKeyLogin;
    this.ivWeixinLogin = ivWeixinLogin;
    this.llAccountEditor = llAccountEditor;
    this.llAreaCode = llAreaCode;
    this.llOtherLogin = llOtherLogin;
    this.llVerifyCode = llVerifyCode;
    this.tvCode = tvCode;
    this.tvCodeText = tvCodeText;
    this.tvUserBack = tvUserBack;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static LoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params while the call still
    // returns the inflated root.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_agreement;
      TextView btnAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreement == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_privacy;
      TextView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.cb_policy;
      ImageView cbPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbPolicy == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      ClearEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      // The id is imgback, all lower case, although the field is imgBack.
      id = R.id.imgback;
      RelativeLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_one_key_login;
      ImageView ivOneKeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivOneKeyLogin == null) {
        break missingId;
      }

      id = R.id.iv_weixin_login;
      ImageView ivWeixinLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixinLogin == null) {
        break missingId;
      }

      // This id mixes case, ll_accountEditor, and must be written exactly as R declares it.
      id = R.id.ll_accountEditor;
      LinearLayout llAccountEditor = ViewBindings.findChildViewById(rootView, id);
      if (llAccountEditor == null) {
        break missingId;
      }

      id = R.id.ll_area_code;
      LinearLayout llAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (llAreaCode == null) {
        break missingId;
      }

      id = R.id.ll_other_login;
      LinearLayout llOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (llOtherLogin == null) {
        break missingId;
      }

      // Each lookup searches only under this root, so ids shared with other layouts, such as
      // ll_area_code here, do not clash.
      id = R.id.ll_verify_code;
      LinearLayout llVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code_text;
      TextView tvCodeText = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeText == null) {
        break missingId;
      }

      id = R.id.tv_user_back;
      TextView tvUserBack = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBack == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root cast throws ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new LoginNewBinding((LinearLayout) rootView, btnAgreement, btnLogin, btnPrivacy,
          cbPolicy, etCode, etMobile, imgBack, ivOneKeyLogin, ivWeixinLogin, llAccountEditor,
          llAreaCode, llOtherLogin, llVerifyCode, tvCode, tvCodeText, tvUserBack);
    }
    // Converts the id of the failed lookup to its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
