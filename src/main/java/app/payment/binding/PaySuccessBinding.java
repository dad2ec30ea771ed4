/*
 * Exposes the pay_activity_success layout as four typed views under a RelativeLayout root: a
 * confirm button, an image view, a container layout and a message text. inflate passes its root to
 * bind, which resolves the four ids in order. bind returns a binding only when each id is found
 * and otherwise throws with the name of the first missing id.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.agency.payment.R;

import androidx.viewbinding.ViewBindings;

public final class PaySuccessBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final LinearLayout successLayout;

  @NonNull
  public final TextView messageText;

  private PaySuccessBinding(@NonNull RelativeLayout rootView, @NonNull TextView confirmButton,
      @NonNull ImageView successIcon, @NonNull LinearLayout successLayout,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.successIcon = successIcon;
    this.successLayout = successLayout;
    this.messageText = messageText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back for bind to cast; if
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.pay_activity_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySuccessBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and goes to the throw with id still set to the lookup that returned
    // null, e.g. R.id.ll_pay_success when the button and image exist.
    missingId: {
      id = R.id.btn_confirm;
      TextView confirmButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView successIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.ll_pay_success;
      LinearLayout successLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout means bind accepts only this layout's root; binding a
      // child view or another layout fails here or at one of the lookups.
      return new PaySuccessBinding((RelativeLayout) rootView, confirmButton, successIcon,
          successLayout, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
