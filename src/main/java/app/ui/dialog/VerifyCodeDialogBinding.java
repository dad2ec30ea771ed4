/*
 * Binds the verification code dialog layout, rooted at a CardView, to ten typed view fields: a
 * content frame, four image views, a success row, a seek bar, two text views and a plain view.
 * inflate produces the tree from the layout and forwards it to bind. bind looks up each child by
 * id and either constructs the instance or throws, so code holding this object can use every field
 * without null checks.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.R;

public final class VerifyCodeDialogBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBlock;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivRevert;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvSuccess;

  /**
   * Declared as View, so callers get only base View methods on it.
   */
  @NonNull
  public final View vFlash;

  private VerifyCodeDialogBinding(@NonNull CardView rootView, @NonNull FrameLayout flContent,
      @NonNull ImageView ivBlock, @NonNull ImageView ivClose, @NonNull ImageView ivCover,
      @NonNull ImageView ivRevert, @NonNull LinearLayout llSuccess, @NonNull SeekBar seekBar,
      @NonNull TextView tvFail, @NonNull TextView tvSuccess, @NonNull View vFlash) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivBlock = ivBlock;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivRevert = ivRevert;
    this.llSuccess = llSuccess;
    this.seekBar = seekBar;
    this.tvFail = tvFail;
    this.tvSuccess = tvSuccess;
    this.vFlash = vFlash;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCodeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in field order, each writing its id to id first. A null result breaks out so
    // the code below can name the missing view. For example, if seek_bar is absent, the first six
    // lookups succeed and the message names seek_bar.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_block;
      ImageView ivBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivBlock == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_revert;
      ImageView ivRevert = ViewBindings.findChildViewById(rootView, id);
      if (ivRevert == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.v_flash;
      // findChildViewById searches the views below rootView, so vFlash may sit at any depth inside
      // the card.
      View vFlash = ViewBindings.findChildViewById(rootView, id);
      if (vFlash == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView, matching getRoot; any other root type throws
      // ClassCastException.
      return new VerifyCodeDialogBinding((CardView) rootView, flContent, ivBlock, ivClose, ivCover,
          ivRevert, llSuccess, seekBar, tvFail, tvSuccess, vFlash);
    }
    // Only a break reaches here, so id holds the first unresolved view id, and its resource name
    // goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
