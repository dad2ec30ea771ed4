/*
 * View binding for the activity_ext_service layout: inflate builds the view tree and passes its
 * root to bind, which finds the web container FrameLayout and the progress bar by ID. Those views
 * and the LinearLayout root are kept in final fields. bind throws if either child is missing, so a
 * constructed instance never holds null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.agency.service.R;
import androidx.viewbinding.ViewBindings;

public final class ExtServiceBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final ProgressBar progressBar;

  private ExtServiceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout webContainer, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.webContainer = webContainer;
    this.progressBar = progressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without attaching; the
    // attach happens below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ext_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtServiceBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's ID, and
    // that ID is turned into its resource name for the exception message.
    missingId:
    {
      id = R.id.fl_web_container;
      FrameLayout webContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout raises
      // ClassCastException here.
      return new ExtServiceBinding((LinearLayout) rootView, webContainer, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
