/*
 * Wraps activity_foreign_identity_auth, giving typed access to one TextView and three ImageViews
 * found by id. Either inflate overload creates the view tree and passes its root to bind. bind
 * looks the ids up in a fixed order and throws a NullPointerException with the resource name of
 * the first missing one. Otherwise it stores the views in final fields, with the root cast to
 * LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.user.R;

public final class ForeignIdentityAuthBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so any TextView subclass with the id btn_commit binds to this field.
   */
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final ImageView ivCardBack;

  @NonNull
  public final ImageView ivCardFront;

  @NonNull
  public final ImageView ivCardHand;

  /**
   * Only bind calls this; parameter order must match that call, since three parameters share the
   * ImageView type and a swap would still compile.
   */
  private ForeignIdentityAuthBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCommit,
      @NonNull ImageView ivCardBack, @NonNull ImageView ivCardFront, @NonNull ImageView ivCardHand) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.ivCardBack = ivCardBack;
    this.ivCardFront = ivCardFront;
    this.ivCardHand = ivCardHand;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ForeignIdentityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForeignIdentityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_foreign_identity_auth, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForeignIdentityAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.iv_card_back;
      ImageView ivCardBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBack == null) {
        break missingId;
      }

      id = R.id.iv_card_front;
      ImageView ivCardFront = ViewBindings.findChildViewById(rootView, id);
      if (ivCardFront == null) {
        break missingId;
      }

      // Last of the four checks; when it passes, every field is known to be non-null.
      id = R.id.iv_card_hand;
      ImageView ivCardHand = ViewBindings.findChildViewById(rootView, id);
      if (ivCardHand == null) {
        break missingId;
      }

      return new ForeignIdentityAuthBinding((LinearLayout) rootView, btnCommit, ivCardBack,
          ivCardFront, ivCardHand);
    }
    // Turns the integer id into its package:type/entry name for the message; this call itself
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
