/*
 * Wraps the activity_authentication layout so callers reach its thirteen child views through typed
 * final fields instead of repeated id lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind resolves every id in a fixed order and puts the root and the found
 * views into one immutable instance. If any id cannot be found, it throws a NullPointerException
 * naming the first such id. The root must be a LinearLayout, since bind casts it without a check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.common.widget.RoundAngleImageView;
import com.calledex.agency.user.R;

public final class AuthenticationBinding {
  /**
   * Kept private and reached only through getRootView; it is the same object that was passed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteEmblem;

  @NonNull
  public final ImageView deleteFace;

  @NonNull
  public final ImageView emblemVerification;

  @NonNull
  public final ImageView enlargeEmblem;

  @NonNull
  public final ImageView enlargeFace;

  @NonNull
  public final ImageView faceVerification;

  /**
   * Filled from the id mTitleBar, so the field name does not match the id; rename both sides
   * together.
   */
  @NonNull
  public final GXTitleBar titleBar;

  @NonNull
  public final RoundAngleImageView photoEmblem;

  @NonNull
  public final RoundAngleImageView photoPerson;

  @NonNull
  public final Button submit;

  @NonNull
  public final ImageView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvInfo;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each field holds a
   * real view for the life of the instance.
   */
  private AuthenticationBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteEmblem,
      @NonNull ImageView deleteFace, @NonNull ImageView emblemVerification,
      @NonNull ImageView enlargeEmblem, @NonNull ImageView enlargeFace,
      @NonNull ImageView faceVerification, @NonNull GXTitleBar titleBar,
      @NonNull RoundAngleImageView photoEmblem, @NonNull RoundAngleImageView photoPerson,
      @NonNull Button submit, @NonNull ImageView tips, @NonNull TextView title,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.deleteEmblem = deleteEmblem;
    this.deleteFace = deleteFace;
    this.emblemVerification = emblemVerification;
    this.enlargeEmblem = enlargeEmblem;
    this.enlargeFace = enlargeFace;
    this.faceVerification = faceVerification;
    this.titleBar = titleBar;
    this.photoEmblem = photoEmblem;
    this.photoPerson = photoPerson;
    this.submit = submit;
    this.tips = tips;
    this.title = title;
    this.tvInfo = tvInfo;
  }

  /**
   * This is the view a caller sets as content or adds to a container; after the one-argument
   * inflate it has no parent yet.
   */
  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and stays
   * detached.
   */
  @NonNull
  public static AuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still supplies layout params for the root even with attachToRoot false,
    // and the call returns the inflated root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    // The normal path returns from inside this block; leaving it by break is the only way to reach
    // the throw below.
    missingId: {
      id = R.id.deleteEmblem;
      ImageView deleteEmblem = ViewBindings.findChildViewById(rootView, id);
      if (deleteEmblem == null) {
        break missingId;
      }

      id = R.id.deleteFace;
      ImageView deleteFace = ViewBindings.findChildViewById(rootView, id);
      if (deleteFace == null) {
        break missingId;
      }

      id = R.id.emblemVerification;
      ImageView emblemVerification = ViewBindings.findChildViewById(rootView, id);
      if (emblemVerification == null) {
        break missingId;
      }

      id = R.id.enlargeEmblem;
      ImageView enlargeEmblem = ViewBindings.findChildViewById(rootView, id);
      if (enlargeEmblem == null) {
        break missingId;
      }

      id = R.id.enlargeFace;
      ImageView enlargeFace = ViewBindings.findChildViewById(rootView, id);
      if (enlargeFace == null) {
        break missingId;
      }

      id = R.id.faceVerification;
      ImageView faceVerification = ViewBindings.findChildViewById(rootView, id);
      if (faceVerification == null) {
        break missingId;
      }

      // The id mTitleBar fills the titleBar field.
      id = R.id.mTitleBar;
      GXTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.photoEmblem;
      RoundAngleImageView photoEmblem = ViewBindings.findChildViewById(rootView, id);
      if (photoEmblem == null) {
        break missingId;
      }

      id = R.id.photoPerson;
      RoundAngleImageView photoPerson = ViewBindings.findChildViewById(rootView, id);
      if (photoPerson == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tips;
      ImageView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // layout's root element is not a LinearLayout.
      return new AuthenticationBinding((LinearLayout) rootView, deleteEmblem, deleteFace,
          emblemVerification, enlargeEmblem, enlargeFace, faceVerification, titleBar, photoEmblem,
          photoPerson, submit, tips, title, tvInfo);
    }
    // getResourceName gives the qualified package:type/entry form, so a missing submit view yields
    // a message ending in id/submit rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the earliest absent id is reported and later ids are never checked, so adding one
    // missing view to the layout may expose the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
