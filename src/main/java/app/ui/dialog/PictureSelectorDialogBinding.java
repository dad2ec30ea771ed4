/*
 * Wraps the picture selector dialog layout, a LinearLayout holding three buttons, in an object
 * with one final field per button. The view tree comes either from inflate or from a view passed
 * to bind, and bind checks all three ids before any instance exists.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.R;

public final class PictureSelectorDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelDialog;

  @NonNull
  public final Button btnSelectPhoto;

  @NonNull
  public final Button btnTakePhoto;

  private PictureSelectorDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelDialog, @NonNull Button btnSelectPhoto,
      @NonNull Button btnTakePhoto) {
    this.rootView = rootView;
    this.btnCancelDialog = btnCancelDialog;
    this.btnSelectPhoto = btnSelectPhoto;
    this.btnTakePhoto = btnTakePhoto;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureSelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. When attachToParent is true the root is
    // added afterwards, then bound the same way as in the detached case.
    View root = inflater.inflate(R.layout.layout_dialog_picture_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureSelectorDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run cancel, select, take in turn. The first null leaves its id in id and jumps
      // past the return to the throw.
      id = R.id.btn_cancel_dialog;
      Button btnCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDialog == null) {
        break missingId;
      }

      id = R.id.btn_select_photo;
      Button btnSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPhoto == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      Button btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      return new PictureSelectorDialogBinding((LinearLayout) rootView, btnCancelDialog,
          btnSelectPhoto, btnTakePhoto);
    }
    // Reached only through a break, so id always holds the id whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
