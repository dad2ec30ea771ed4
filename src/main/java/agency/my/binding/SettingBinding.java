/*
 * Binds the views of the activity_setting layout to typed final fields for a settings screen.
 * Callers inflate that layout or pass an existing tree to bind. bind resolves each id in turn and
 * builds the binding only when all fourteen are present. Otherwise it throws a
 * NullPointerException that names the first absent id. Several fields are declared as
 * MediumBoldTextView although their ids start with rl_, so the declared types, not the id
 * prefixes, say what each view must be.
 */
package agency.my.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.common.widget.MediumBoldTextView;
import com.calledex.agency.my.R;

/**
 * A view binding for the view resource: activity_setting.xml
 */
public final class SettingBinding {
  /**
   * Root of the tree, cast from the view given to bind, so it must be a LinearLayout.
   */
  private final LinearLayout rootView;

  /**
   * Filled from mTitleBar, the same id UploadLogBinding and UserRecordBinding use for their own
   * title bars.
   */
  @NonNull
  public final GXTitleBar titleBar;

  /**
   * Filled from rl_about. The layout must declare it as MediumBoldTextView or a subclass, because
   * the lookup result is assigned to that type and a mismatch throws ClassCastException in bind.
   */
  @NonNull
  public final MediumBoldTextView about;

  @NonNull
  public final LinearLayout account;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final LinearLayout fix;

  @NonNull
  public final LinearLayout help;

  @NonNull
  public final MediumBoldTextView logout;

  @NonNull
  public final LinearLayout push;

  @NonNull
  public final MediumBoldTextView security;

  @NonNull
  public final MediumBoldTextView serviceAuth;

  @NonNull
  public final LinearLayout upgrade;

  /**
   * Filled from sc_push, a SwitchCompat separate from the push row above it.
   */
  @NonNull
  public final SwitchCompat pushSwitch;

  @NonNull
  public final MediumBoldTextView thirdBind;

  @NonNull
  public final TextView version;

  /**
   * Only bind calls this, after confirming every view exists. Parameter order must match that
   * call, because many parameters share a type.
   */
  private SettingBinding(@NonNull LinearLayout rootView, @NonNull GXTitleBar titleBar,
      @NonNull MediumBoldTextView about,
      @NonNull LinearLayout account, @NonNull LinearLayout cancel, @NonNull LinearLayout fix,
      @NonNull LinearLayout help, @NonNull MediumBoldTextView logout, @NonNull LinearLayout push,
      @NonNull MediumBoldTextView security, @NonNull MediumBoldTextView serviceAuth,
      @NonNull LinearLayout upgrade,
      @NonNull SwitchCompat pushSwitch, @NonNull MediumBoldTextView thirdBind,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.about = about;
    this.account = account;
    this.cancel = cancel;
    this.fix = fix;
    this.help = help;
    this.logout = logout;
    this.push = push;
    this.security = security;
    this.serviceAuth = serviceAuth;
    this.upgrade = upgrade;
    this.pushSwitch = pushSwitch;
    this.thirdBind = thirdBind;
    this.version = version;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, parent must be non-null for the
    // addView that follows.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the error code. id still holds the failing id.
    // Example: with every view present except tv_third_bind, the block exits with id equal to
    // R.id.tv_third_bind.
    missingId: {
      id = R.id.mTitleBar;
      GXTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.rl_about;
      MediumBoldTextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.rl_account;
      LinearLayout account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.rl_fix;
      LinearLayout fix = ViewBindings.findChildViewById(rootView, id);
      if (fix == null) {
        break missingId;
      }

      id = R.id.rl_help;
      LinearLayout help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.rl_logout;
      MediumBoldTextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.rl_push;
      LinearLayout push = ViewBindings.findChildViewById(rootView, id);
      if (push == null) {
        break missingId;
      }

      id = R.id.rl_security;
      MediumBoldTextView security = ViewBindings.findChildViewById(rootView, id);
      if (security == null) {
        break missingId;
      }

      id = R.id.rl_service_auth;
      MediumBoldTextView serviceAuth = ViewBindings.findChildViewById(rootView, id);
      if (serviceAuth == null) {
        break missingId;
      }

      id = R.id.rl_upgrade;
      LinearLayout upgrade = ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }

      id = R.id.sc_push;
      SwitchCompat pushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitch == null) {
        break missingId;
      }

      id = R.id.tv_third_bind;
      MediumBoldTextView thirdBind = ViewBindings.findChildViewById(rootView, id);
      if (thirdBind == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new SettingBinding((LinearLayout) rootView, titleBar, about, account, cancel, fix,
          help, logout, push, security, serviceAuth, upgrade, pushSwitch, thirdBind, version);
    }
    // The message ends with the id's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
