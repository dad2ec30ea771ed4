/*
 * Binds the activity_resend layout, holding its root LinearLayout and four descendant views found
 * by id. Both inflate overloads build the tree and pass it to bind, and bind can also be called on
 * a root inflated elsewhere. Instances are created through bind alone, which either returns one
 * with every field set or throws naming a missing id.
 */
package app.invoice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.ClearEditText;
import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.common.widget.MediumBoldTextView;
import com.calledex.agency.invoice_module.R;

/**
 * The fields are final and set once from bind, so a binding always refers to one tree; inflating
 * again yields a new, separate binding.
 */
public final class ActivityResendBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText invoiceMail;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final MediumBoldTextView submitSend;

  @NonNull
  public final GXTitleBar titleBar;

  private ActivityResendBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText invoiceMail, @NonNull LinearLayout llEmail,
      @NonNull MediumBoldTextView submitSend, @NonNull GXTitleBar titleBar) {
    this.rootView = rootView;
    this.invoiceMail = invoiceMail;
    this.llEmail = llEmail;
    this.submitSend = submitSend;
    this.titleBar = titleBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root has no parent and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_resend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws after the root may already have been added to parent,
    // which leaves an attached but unbound view.
    return bind(root);
  }

  @NonNull
  public static ActivityResendBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Example: if invoice_mail and titleBar were both absent, the block breaks at the first check
    // and the message names invoice_mail, never titleBar.
    missingId: {
      id = R.id.invoice_mail;
      ClearEditText invoiceMail = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMail == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.submit_send;
      MediumBoldTextView submitSend = ViewBindings.findChildViewById(rootView, id);
      if (submitSend == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GXTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityResendBinding((LinearLayout) rootView, invoiceMail, llEmail, submitSend,
          titleBar);
    }
    // getResourceName gives the package-qualified name of id, so the message shows a readable name
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
