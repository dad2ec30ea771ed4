/*
 * View binding for the activity_perview_webview layout: inflate builds the tree and hands its root
 * to bind. bind resolves a WebView, an ErrorLayout, a GXTitleBar and a ProgressBar by ID, in that
 * order, and keeps them with the LinearLayout root in final fields. Callers reach the views
 * through these public fields and getRoot. bind throws before construction if any of the four is
 * absent, so every field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.agency.common.widget.ErrorLayout;
import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.service.R;
import androidx.viewbinding.ViewBindings;

public final class PublicWebViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ErrorLayout errorLayout;

  @NonNull
  public final GXTitleBar titleBar;

  @NonNull
  public final ProgressBar progressBar;

  private PublicWebViewBinding(@NonNull LinearLayout rootView, @NonNull WebView webView,
      @NonNull ErrorLayout errorLayout, @NonNull GXTitleBar titleBar,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.webView = webView;
    this.errorLayout = errorLayout;
    this.titleBar = titleBar;
    this.progressBar = progressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives correct layout params without attaching; the addView
    // below attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_perview_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicWebViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it names exactly the
    // first missing view. For example, a layout that lacks only the title bar fails on mTitleBar,
    // even though progress_bar would also be looked up afterwards.
    missingId:
    {
      id = R.id.cer_pub_web;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.error_layout;
      ErrorLayout errorLayout = (ErrorLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar titleBar = (GXTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new PublicWebViewBinding((LinearLayout) rootView, webView, errorLayout, titleBar,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
