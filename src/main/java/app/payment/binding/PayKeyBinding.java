/*
 * Holds typed references to the views of the pay_key layout: a RelativeLayout root with a
 * CardView, a CardEditText and a GXTitleBar. Both inflate overloads inflate that layout and pass
 * its root to bind. bind looks up each child by id and throws on the first one absent, so an
 * instance is built only when all three are found and every public field is non-null.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.calledex.agency.common.widget.CardEditText;
import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.payment.R;

import androidx.viewbinding.ViewBindings;

public final class PayKeyBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardEditText keyEditText;

  @NonNull
  public final GXTitleBar titleBar;

  private PayKeyBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull CardEditText keyEditText, @NonNull GXTitleBar titleBar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.keyEditText = keyEditText;
    this.titleBar = titleBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent yet return the layout's own root, which bind casts to RelativeLayout; attaching is
    // then done separately with addView.
    View root = inflater.inflate(R.layout.pay_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayKeyBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id looked up last, so after a break it names the first missing view,
    // e.g. R.id.edit_key when the card is found but the edit text is not.
    missingId: {
      id = R.id.card;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.edit_key;
      CardEditText keyEditText = (CardEditText) ViewBindings.findChildViewById(rootView, id);
      if (keyEditText == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar titleBar = (GXTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new PayKeyBinding((RelativeLayout) rootView, cardView, keyEditText, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
