/*
 * View binding for the dialog_service_authorization layout: inflate builds the tree and passes its
 * root to bind. bind resolves seven children by ID: the circular logo, cancel button, message and
 * description texts, confirm button, title and a divider view. It stores them with the
 * LinearLayout root in public final fields for the dialog code to use. bind stops at the first
 * missing child and throws, so an instance exists only when all seven views were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.agency.common.widget.CircleImageView;
import com.calledex.agency.common.widget.MediumBoldTextView;
import com.calledex.agency.service.R;
import androidx.viewbinding.ViewBindings;

public final class ServiceAuthDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView logoView;

  @NonNull
  public final MediumBoldTextView cancelButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final MediumBoldTextView confirmButton;

  @NonNull
  public final MediumBoldTextView titleView;

  @NonNull
  public final View dividerLine;

  private ServiceAuthDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView logoView, @NonNull MediumBoldTextView cancelButton,
      @NonNull TextView messageView, @NonNull TextView descView,
      @NonNull MediumBoldTextView confirmButton, @NonNull MediumBoldTextView titleView,
      @NonNull View dividerLine) {
    this.rootView = rootView;
    this.logoView = logoView;
    this.cancelButton = cancelButton;
    this.messageView = messageView;
    this.descView = descView;
    this.confirmButton = confirmButton;
    this.titleView = titleView;
    this.dividerLine = dividerLine;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceAuthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceAuthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here because attach is false; attachToParent true makes
    // the next lines call addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_service_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceAuthDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break from this block always carries the ID of
    // the first absent view for the message built below.
    missingId:
    {
      id = R.id.iv_logo;
      CircleImageView logoView = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      MediumBoldTextView cancelButton = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // The same tv_service_desc ID is also looked up by the authorization detail binding; within
      // this layout it is the description TextView.
      id = R.id.tv_service_desc;
      TextView descView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      MediumBoldTextView confirmButton = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView titleView = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The divider is kept as a plain View with no cast, so any view type carrying view_line
      // satisfies the lookup.
      id = R.id.view_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // Constructed only after all seven lookups succeed; a root that is not a LinearLayout fails
      // the cast here.
      return new ServiceAuthDialogBinding((LinearLayout) rootView, logoView, cancelButton,
          messageView, descView, confirmButton, titleView, dividerLine);
    }
    // The numeric ID becomes its resource name, giving a message such as "Missing required view
    // with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
