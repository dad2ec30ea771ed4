/*
 * Inflates the seal_activity_seal_camera layout, or wraps a view tree already inflated from it,
 * and keeps seven of its child views in public final fields beside the LinearLayout root. Both
 * inflate overloads end in bind, which finds every child by id before calling the private
 * constructor, so a returned holder never has a null field. A missing child makes bind throw
 * rather than return a partly filled holder, and each call builds a new holder with no shared
 * state.
 */
package app.seal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.CustomCameraPreview;
import com.calledex.agency.seal.R;

public final class SealCameraBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cameraLampButton;

  @NonNull
  public final ImageView cameraCloseButton;

  @NonNull
  public final LinearLayout cameraContainer;

  @NonNull
  public final RelativeLayout cameraOptionLayout;

  @NonNull
  public final CustomCameraPreview cameraSurface;

  @NonNull
  public final ImageView cameraTakeButton;

  @NonNull
  public final RelativeLayout rlCameraPreview;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private SealCameraBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cameraLampButton, @NonNull ImageView cameraCloseButton,
      @NonNull LinearLayout cameraContainer, @NonNull RelativeLayout cameraOptionLayout,
      @NonNull CustomCameraPreview cameraSurface, @NonNull ImageView cameraTakeButton,
      @NonNull RelativeLayout rlCameraPreview) {
    this.rootView = rootView;
    this.cameraLampButton = cameraLampButton;
    this.cameraCloseButton = cameraCloseButton;
    this.cameraContainer = cameraContainer;
    this.cameraOptionLayout = cameraOptionLayout;
    this.cameraSurface = cameraSurface;
    this.cameraTakeButton = cameraTakeButton;
    this.rlCameraPreview = rlCameraPreview;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static SealCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params for, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SealCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater only uses parent for layout params. The add
    // happens below and only on request, and that needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.seal_activity_seal_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SealCameraBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves this block with id still set to the failed lookup. Example: with
    // camera_container and camera_take both absent, the lamp and close lookups succeed, id becomes
    // camera_container, and only that one is named.
    missingId: {
      id = R.id.btn_camera_lamp;
      ImageView cameraLampButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraLampButton == null) {
        break missingId;
      }

      id = R.id.camera_close;
      ImageView cameraCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraCloseButton == null) {
        break missingId;
      }

      id = R.id.camera_container;
      LinearLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.camera_option;
      RelativeLayout cameraOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraOptionLayout == null) {
        break missingId;
      }

      id = R.id.camera_surface;
      CustomCameraPreview cameraSurface = ViewBindings.findChildViewById(rootView, id);
      if (cameraSurface == null) {
        break missingId;
      }

      id = R.id.camera_take;
      ImageView cameraTakeButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraTakeButton == null) {
        break missingId;
      }

      id = R.id.rl_camera_preview;
      RelativeLayout rlCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlCameraPreview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even after all seven
      // lookups succeed.
      return new SealCameraBinding((LinearLayout) rootView, cameraLampButton, cameraCloseButton,
          cameraContainer, cameraOptionLayout, cameraSurface, cameraTakeButton, rlCameraPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
