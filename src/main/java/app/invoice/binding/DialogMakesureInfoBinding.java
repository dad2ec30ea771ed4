/*
 * Binds the dialog_makesure_info layout into a root LinearLayout and six descendant views. inflate
 * creates the tree and calls bind, which looks up each view by id in turn and returns a filled
 * instance only when all six exist. Otherwise it throws a NullPointerException with the resource
 * name of the first id not found. A view whose id matches but whose class differs from the
 * declared field type fails at the assignment with ClassCastException.
 */
package app.invoice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.MediumBoldTextView;
import com.calledex.agency.invoice_module.R;

public final class DialogMakesureInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ids invoice_num, invoice_title and line_num are also looked up by
   * ActivityOpenInvoiceBinding, which binds the first two as ClearEditText; each binding searches
   * only its own root, so neither sees the other's views.
   */
  @NonNull
  public final TextView invoiceEmail;

  @NonNull
  public final TextView invoiceNum;

  @NonNull
  public final TextView invoiceTitle;

  @NonNull
  public final TextView invoiceType;

  @NonNull
  public final LinearLayout lineNum;

  @NonNull
  public final MediumBoldTextView submit;

  /**
   * Called only from bind once all six lookups have succeeded; the parameter order must match that
   * call.
   */
  private DialogMakesureInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invoiceEmail, @NonNull TextView invoiceNum,
      @NonNull TextView invoiceTitle, @NonNull TextView invoiceType,
      @NonNull LinearLayout lineNum, @NonNull MediumBoldTextView submit) {
    this.rootView = rootView;
    this.invoiceEmail = invoiceEmail;
    this.invoiceNum = invoiceNum;
    this.invoiceTitle = invoiceTitle;
    this.invoiceType = invoiceType;
    this.lineNum = lineNum;
    this.submit = submit;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMakesureInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMakesureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that attachment, when requested, is a plain addView on
    // parent; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_makesure_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMakesureInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any break jumps past the return to the throw, carrying the id of the failed lookup, and the
    // lookups after it are never tried.
    missingId: {
      id = R.id.invoice_email;
      TextView invoiceEmail = ViewBindings.findChildViewById(rootView, id);
      if (invoiceEmail == null) {
        break missingId;
      }

      id = R.id.invoice_num;
      TextView invoiceNum = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNum == null) {
        break missingId;
      }

      id = R.id.invoice_title;
      TextView invoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitle == null) {
        break missingId;
      }

      id = R.id.invoice_type;
      TextView invoiceType = ViewBindings.findChildViewById(rootView, id);
      if (invoiceType == null) {
        break missingId;
      }

      id = R.id.line_num;
      LinearLayout lineNum = ViewBindings.findChildViewById(rootView, id);
      if (lineNum == null) {
        break missingId;
      }

      id = R.id.submit;
      MediumBoldTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root class throws ClassCastException here,
      // after the lookups have already passed.
      return new DialogMakesureInfoBinding((LinearLayout) rootView, invoiceEmail, invoiceNum,
          invoiceTitle, invoiceType, lineNum, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
