/*
 * Holds typed references to cert_activity_cert_password's views, looked up once in bind. inflate
 * builds the layout with no parent and passes it to bind. bind throws NullPointerException when
 * any of its five ids is missing, so editing those ids in the layout means editing bind as well.
 */
package app.cert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.cert.R;
import com.calledex.agency.common.widget.SecurityCodeView;

/**
 * Binds cert_activity_cert_password: the prompt, the six-digit code, the forgot link, the tips
 * link and the button of the SMS reset step.
 */
public final class CertPasswordBinding {
  /**
   * The root is not also exposed as a public field; only getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView promptText;

  @NonNull
  public final SecurityCodeView securityCodeView;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final Button btn;

  /**
   * Private, so every instance comes from bind with all five views present.
   */
  private CertPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView promptText,
      @NonNull SecurityCodeView securityCodeView, @NonNull TextView forgetPassword,
      @NonNull TextView tvTips, @NonNull Button btn) {
    this.rootView = rootView;
    this.promptText = promptText;
    this.securityCodeView = securityCodeView;
    this.forgetPassword = forgetPassword;
    this.tvTips = tvTips;
    this.btn = btn;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false leave the root detached, so the caller attaches it.
    return bind(inflater.inflate(R.layout.cert_activity_cert_password, null, false));
  }

  @NonNull
  public static CertPasswordBinding bind(@NonNull View rootView) {
    TextView promptText = ViewBindings.findChildViewById(rootView, R.id.tv_prompt);
    SecurityCodeView securityCodeView = ViewBindings.findChildViewById(rootView, R.id.security_code_view);
    // The field takes its name from the id forgetPassword, which is camel case, while the other
    // ids use underscores.
    TextView forgetPassword = ViewBindings.findChildViewById(rootView, R.id.forgetPassword);
    TextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tv_tips);
    Button btn = ViewBindings.findChildViewById(rootView, R.id.btn);
    // All five views are checked at once; the message does not say which one was missing.
    if (promptText == null || securityCodeView == null || forgetPassword == null || tvTips == null
        || btn == null) {
      throw new NullPointerException("Missing required view in cert_activity_cert_password");
    }
    // The cast needs the layout's root element to be a LinearLayout, or it throws
    // ClassCastException.
    return new CertPasswordBinding((LinearLayout) rootView, promptText, securityCodeView,
        forgetPassword, tvTips, btn);
  }
}
