/*
 * Wraps activity_facediscern, resolving an ImageView, a GXTitleBar and a Button by id. inflate
 * builds the tree and defers to bind. bind checks the three ids in order and throws a
 * NullPointerException naming the first one it cannot find; otherwise it returns one instance with
 * the root cast to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.user.R;

public final class FaceDiscernBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView face;

  /**
   * Filled from the id mTitleBar, not titleBar.
   */
  @NonNull
  public final GXTitleBar titleBar;

  @NonNull
  public final Button register;

  private FaceDiscernBinding(@NonNull LinearLayout rootView, @NonNull ImageView face,
      @NonNull GXTitleBar titleBar, @NonNull Button register) {
    this.rootView = rootView;
    this.face = face;
    this.titleBar = titleBar;
    this.register = register;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FaceDiscernBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflating with no parent and no attachment; the caller must add getRootView to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceDiscernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_facediscern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root whether or not it was attached, so the views are found the
    // same way in both cases.
    return bind(root);
  }

  @NonNull
  public static FaceDiscernBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.face;
      ImageView face = ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new FaceDiscernBinding((LinearLayout) rootView, face, titleBar, register);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
