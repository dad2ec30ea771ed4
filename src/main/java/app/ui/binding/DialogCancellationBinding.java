/*
 * Wraps activity_dialog_cancellation, exposing five child views: three MediumBoldTextView labels,
 * a plain TextView and a bare View. Every inflation path goes through bind, which looks the ids up
 * in declaration order. It stops at the first absent id with a NullPointerException naming it;
 * otherwise it builds an instance that holds the root as a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.MediumBoldTextView;
import com.calledex.agency.user.R;

public final class DialogCancellationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBoldTextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MediumBoldTextView tvSure;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Typed as a plain View, so any widget with the id view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once one
   * exists.
   */
  private DialogCancellationBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView tvCancel, @NonNull TextView tvContent,
      @NonNull MediumBoldTextView tvSure, @NonNull MediumBoldTextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static DialogCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the returned view is the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_dialog_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancellationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      // The lookup is generic and typed by the assignment, so a view with this id but another
      // class fails here with ClassCastException rather than with the missing-view error.
      MediumBoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's top element is one.
      return new DialogCancellationBinding((LinearLayout) rootView, tvCancel, tvContent, tvSure,
          tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
