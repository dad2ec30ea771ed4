/*
 * Inflates or binds the scan camera layout and exposes its container frame and title bar as typed
 * fields. Both inflate overloads end in bind, which looks up each required child by id and throws
 * if any is absent, so a built instance never holds a null view.
 */
package app.scan.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.scan.R;
import androidx.viewbinding.ViewBindings;

public final class CameraActivityBinding {
  private final RelativeLayout rootView;

  public final FrameLayout flZxingContainer;

  public final GXTitleBar titleBar;

  private CameraActivityBinding(RelativeLayout rootView,
      FrameLayout flZxingContainer, GXTitleBar titleBar) {
    this.rootView = rootView;
    this.flZxingContainer = flZxingContainer;
    this.titleBar = titleBar;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static CameraActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it; the
   * one-argument overload passes null and false.
   */
  public static CameraActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards makes the returned view
    // the layout root itself, not parent.
    View root = inflater.inflate(R.layout.scan_activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CameraActivityBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fl_zxing_container;
      FrameLayout flZxingContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flZxingContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      GXTitleBar titleBar = (GXTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new CameraActivityBinding((RelativeLayout) rootView, flZxingContainer, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
