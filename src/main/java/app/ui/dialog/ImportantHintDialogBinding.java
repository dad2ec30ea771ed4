/*
 * Holds typed references to the six views of the important-hint dialog layout, and getRoot returns
 * its LinearLayout root. Callers either inflate the layout, which then calls bind, or pass an
 * already inflated view straight to bind. bind looks up each view by id in a fixed order and
 * throws as soon as one is missing, so any instance that exists has every field set.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.R;
import com.calledex.agency.common.widget.MediumBoldTextView;

public final class ImportantHintDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBgDialogTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MediumBoldTextView tvSure;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private ImportantHintDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBgDialogTop, @NonNull ImageView ivClose, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull MediumBoldTextView tvSure,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivBgDialogTop = ivBgDialogTop;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportantHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportantHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters. Adding the
    // root to the parent is done explicitly below, which keeps one binding path for both choices.
    View root = inflater.inflate(R.layout.gx_important_hint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportantHintDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored in id before its lookup, so a break out of this labeled block leaves id
    // naming the first view that was not found. For example, in a layout lacking iv_close,
    // bg_dialog_top is found, the iv_close lookup returns null, and the message names iv_close.
    missingId: {
      id = R.id.bg_dialog_top;
      ImageView ivBgDialogTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgDialogTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      MediumBoldTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws ClassCastException if given a view of
      // another type.
      return new ImportantHintDialogBinding((LinearLayout) rootView, ivBgDialogTop, ivClose,
          tvCancel, tvContent, tvSure, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
