/*
 * Binds R.layout.cert_activity_password_manager, whose root is a LinearLayout holding one required
 * Switch found by id switch_finger. inflate inflates the layout detached, adds the root to the
 * parent when asked, and calls bind. bind returns a holder or throws a NullPointerException naming
 * the missing id.
 */
package app.cert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.cert.R;

public final class PasswordManagerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch fingerSwitch;

  private PasswordManagerBinding(@NonNull LinearLayout rootView, @NonNull Switch fingerSwitch) {
    this.rootView = rootView;
    this.fingerSwitch = fingerSwitch;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cert_activity_password_manager, parent, false);
    // When true, the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordManagerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With a single lookup the labeled block has one exit to the throw, so the only id the message
    // can name is switch_finger.
    missingId: {
      id = R.id.switch_finger;
      Switch fingerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fingerSwitch == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new PasswordManagerBinding((LinearLayout) rootView, fingerSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
