/*
 * Holds typed references to the views of the activity_open_invoice layout, found once and kept in
 * public final fields. A caller either inflates the layout through one of the two inflate
 * overloads, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up twenty-six descendant views by id in a fixed order and, if any is absent, throws before
 * a binding object exists, so a returned binding always has every field set. The root must be a
 * LinearLayout, because bind casts it to one.
 */
package app.invoice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.ClearEditText;
import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.common.widget.MediumBoldTextView;
import com.calledex.agency.invoice_module.R;

/**
 * Instances come only from bind, since the constructor is private; each one holds the views of a
 * single inflated tree and never changes them.
 */
public final class ActivityOpenInvoiceBinding {
  /**
   * The root passed to bind, kept private and exposed through getRoot; every other field is a view
   * somewhere below it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain TextView, unlike the ClearEditText fields below, so only TextView methods
   * are reachable through this field without a cast.
   */
  @NonNull
  public final TextView edMoney;

  @NonNull
  public final ClearEditText invoiceAccount;

  @NonNull
  public final ClearEditText invoiceAddress;

  @NonNull
  public final ClearEditText invoiceBank;

  @NonNull
  public final ClearEditText invoiceMail;

  @NonNull
  public final ClearEditText invoiceNum;

  @NonNull
  public final ClearEditText invoicePhone;

  @NonNull
  public final ClearEditText invoiceRemark;

  @NonNull
  public final ClearEditText invoiceTitle;

  /**
   * legalButton and selfButton are looked up on their own, apart from radioGroup; bind only checks
   * that they exist under the root, not that they sit inside that group.
   */
  @NonNull
  public final RadioButton legalButton;

  @NonNull
  public final LinearLayout lineNum;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final GXTitleBar mTitleBar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton selfButton;

  @NonNull
  public final MediumBoldTextView submit;

  @NonNull
  public final TextView tv;

  @NonNull
  public final View view;

  @NonNull
  public final View viewAboutAccount;

  @NonNull
  public final View viewAboutAddress;

  @NonNull
  public final View viewAboutBank;

  @NonNull
  public final View viewAboutPhone;

  /**
   * Called only from bind after every lookup has succeeded, so no argument is null here; the
   * parameter order must match the call in bind exactly.
   */
  private ActivityOpenInvoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView edMoney,
      @NonNull ClearEditText invoiceAccount, @NonNull ClearEditText invoiceAddress,
      @NonNull ClearEditText invoiceBank, @NonNull ClearEditText invoiceMail,
      @NonNull ClearEditText invoiceNum, @NonNull ClearEditText invoicePhone,
      @NonNull ClearEditText invoiceRemark, @NonNull ClearEditText invoiceTitle,
      @NonNull RadioButton legalButton, @NonNull LinearLayout lineNum,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llBank, @NonNull LinearLayout llMoney, @NonNull LinearLayout llPhone,
      @NonNull GXTitleBar mTitleBar, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton selfButton, @NonNull MediumBoldTextView submit, @NonNull TextView tv,
      @NonNull View view, @NonNull View viewAboutAccount, @NonNull View viewAboutAddress,
      @NonNull View viewAboutBank, @NonNull View viewAboutPhone) {
    this.rootView = rootView;
    this.edMoney = edMoney;
    this.invoiceAccount = invoiceAccount;
    this.invoiceAddress = invoiceAddress;
    this.invoiceBank = invoiceBank;
    this.invoiceMail = invoiceMail;
    this.invoiceNum = invoiceNum;
    this.invoicePhone = invoicePhone;
    this.invoiceRemark = invoiceRemark;
    this.invoiceTitle = invoiceTitle;
    this.legalButton = legalButton;
    this.lineNum = lineNum;
    this.llAccount = llAccount;
    this.llAddress = llAddress;
    this.llBank = llBank;
    this.llMoney = llMoney;
    this.llPhone = llPhone;
    this.mTitleBar = mTitleBar;
    this.radioGroup = radioGroup;
    this.selfButton = selfButton;
    this.submit = submit;
    this.tv = tv;
    this.view = view;
    this.viewAboutAccount = viewAboutAccount;
    this.viewAboutAddress = viewAboutAddress;
    this.viewAboutBank = viewAboutBank;
    this.viewAboutPhone = viewAboutPhone;
  }

  /**
   * Returns the LinearLayout given to bind, which is the outermost view of the layout and the
   * ancestor of every bound field.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityOpenInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only so it can build layout params for the root, while the
   * false flag stops the inflater from attaching it; attaching is done by hand with addView only
   * when attachToParent is true, and parent must be non-null in that case because addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityOpenInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_open_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityOpenInvoiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the id that failed,
    // skipping the constructor call and falling through to the throw below. Lookups run in the
    // order written, so when several views are missing, only the first in that order is reported.
    missingId: {
      id = R.id.ed_money;
      // findChildViewById searches the descendants of rootView, not rootView itself; its generic
      // result is cast to the declared type at this assignment, so a view with this id but another
      // class throws ClassCastException instead of breaking out.
      TextView edMoney = ViewBindings.findChildViewById(rootView, id);
      if (edMoney == null) {
        break missingId;
      }

      id = R.id.invoice_account;
      ClearEditText invoiceAccount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAccount == null) {
        break missingId;
      }

      id = R.id.invoice_address;
      ClearEditText invoiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddress == null) {
        break missingId;
      }

      id = R.id.invoice_bank;
      ClearEditText invoiceBank = ViewBindings.findChildViewById(rootView, id);
      if (invoiceBank == null) {
        break missingId;
      }

      id = R.id.invoice_mail;
      ClearEditText invoiceMail = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMail == null) {
        break missingId;
      }

      id = R.id.invoice_num;
      ClearEditText invoiceNum = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNum == null) {
        break missingId;
      }

      id = R.id.invoice_phone;
      ClearEditText invoicePhone = ViewBindings.findChildViewById(rootView, id);
      if (invoicePhone == null) {
        break missingId;
      }

      id = R.id.invoice_remark;
      ClearEditText invoiceRemark = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRemark == null) {
        break missingId;
      }

      id = R.id.invoice_title;
      ClearEditText invoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitle == null) {
        break missingId;
      }

      id = R.id.legalButton;
      RadioButton legalButton = ViewBindings.findChildViewById(rootView, id);
      if (legalButton == null) {
        break missingId;
      }

      id = R.id.line_num;
      LinearLayout lineNum = ViewBindings.findChildViewById(rootView, id);
      if (lineNum == null) {
        break missingId;
      }

      id = R.id.llAccount;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llBank;
      LinearLayout llBank = ViewBindings.findChildViewById(rootView, id);
      if (llBank == null) {
        break missingId;
      }

      id = R.id.llMoney;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.selfButton;
      RadioButton selfButton = ViewBindings.findChildViewById(rootView, id);
      if (selfButton == null) {
        break missingId;
      }

      id = R.id.submit;
      MediumBoldTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewAboutAccount;
      View viewAboutAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewAboutAccount == null) {
        break missingId;
      }

      id = R.id.viewAboutAddress;
      View viewAboutAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewAboutAddress == null) {
        break missingId;
      }

      id = R.id.viewAboutBank;
      View viewAboutBank = ViewBindings.findChildViewById(rootView, id);
      if (viewAboutBank == null) {
        break missingId;
      }

      id = R.id.viewAboutPhone;
      View viewAboutPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewAboutPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout; it runs only after
      // all twenty-six lookups have passed.
      return new ActivityOpenInvoiceBinding((LinearLayout) rootView, edMoney, invoiceAccount,
          invoiceAddress, invoiceBank, invoiceMail, invoiceNum, invoicePhone, invoiceRemark,
          invoiceTitle, legalButton, lineNum, llAccount, llAddress, llBank, llMoney, llPhone,
          mTitleBar, radioGroup, selfButton, submit, tv, view, viewAboutAccount, viewAboutAddress,
          viewAboutBank, viewAboutPhone);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message, and itself throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
