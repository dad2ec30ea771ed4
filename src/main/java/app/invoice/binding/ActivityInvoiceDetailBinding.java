/*
 * Holds typed references to the views of the invoice detail layout, one field per required child,
 * and builds them in one pass. inflate and inflateWithParent create the layout from
 * R.layout.activity_invoice_detail and hand its root to bind. bind looks up each child by resource
 * id in a fixed order, then either returns a fully populated instance or throws
 * NullPointerException naming the first id it could not find. Every field is final and set once in
 * the private constructor, and the root must be a LinearLayout.
 */
package app.invoice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.common.widget.MediumBoldTextView;
import com.calledex.agency.invoice_module.R;

public final class ActivityInvoiceDetailBinding {
    /**
     * The bound root, exposed only through getRootView.
     */
    private final LinearLayout rootView;
    /**
     * Text views for the invoice values, taken from the invoice_* ids in bind's first eleven
     * lookups.
     */
    public final TextView invoiceAccount;
    public final TextView invoiceAddress;
    public final TextView invoiceAmount;
    public final TextView invoiceBank;
    public final TextView invoiceCreateTime;
    public final TextView invoiceMail;
    public final TextView invoiceMark;
    public final TextView invoiceNum;
    public final TextView invoicePhone;
    public final TextView invoiceStatus;
    public final TextView invoiceTitle;
    /**
     * Row containers from R.id.line_num and the ll* ids. Their names differ from bind's locals;
     * for example, llMark is filled from layout_remark.
     */
    public final LinearLayout lineNum;
    public final LinearLayout llAccount;
    public final LinearLayout llAddress;
    public final LinearLayout llBank;
    public final LinearLayout llMark;
    public final LinearLayout llPhone;
    /**
     * Bound from R.id.mTitleBar, not from an id named titleBar.
     */
    public final GXTitleBar titleBar;
    public final MediumBoldTextView resend;
    public final RelativeLayout rlOrderInfo;
    public final TextView tvOrderDate;
    /**
     * Bound from R.id.tvOrderInfo, although bind holds it in a local named text_title.
     */
    public final MediumBoldTextView tvOrderInfo;
    /**
     * A plain View from R.id.view, so bind applies no cast to it.
     */
    public final View view;

    /**
     * Private, so instances come only from bind, which passes views already checked non-null. The
     * argument order must match bind's call exactly, because many neighbouring parameters share a
     * type and a swapped pair would still compile.
     */
    private ActivityInvoiceDetailBinding(LinearLayout rootView, TextView invoiceAccount, TextView invoiceAddress, TextView invoiceAmount, TextView invoiceBank, TextView invoiceCreateTime, TextView invoiceMail, TextView invoiceMark, TextView invoiceNum, TextView invoicePhone, TextView invoiceStatus, TextView invoiceTitle, LinearLayout lineNum, LinearLayout llAccount, LinearLayout llAddress, LinearLayout llBank, LinearLayout llMark, LinearLayout llPhone, GXTitleBar titleBar, MediumBoldTextView resend, RelativeLayout rlOrderInfo, TextView tvOrderDate, MediumBoldTextView tvOrderInfo, View view) {
        this.rootView = rootView;
        this.invoiceAccount = invoiceAccount;
        this.invoiceAddress = invoiceAddress;
        this.invoiceAmount = invoiceAmount;
        this.invoiceBank = invoiceBank;
        this.invoiceCreateTime = invoiceCreateTime;
        this.invoiceMail = invoiceMail;
        this.invoiceMark = invoiceMark;
        this.invoiceNum = invoiceNum;
        this.invoicePhone = invoicePhone;
        this.invoiceStatus = invoiceStatus;
        this.invoiceTitle = invoiceTitle;
        this.lineNum = lineNum;
        this.llAccount = llAccount;
        this.llAddress = llAddress;
        this.llBank = llBank;
        this.llMark = llMark;
        this.llPhone = llPhone;
        this.titleBar = titleBar;
        this.resend = resend;
        this.rlOrderInfo = rlOrderInfo;
        this.tvOrderDate = tvOrderDate;
        this.tvOrderInfo = tvOrderInfo;
        this.view = view;
    }

    /**
     * Resolves all 23 child views one at a time, nesting each lookup inside the previous success,
     * so the first missing view ends the search. Only when all are found does it build the
     * binding; otherwise control falls through every closing brace to the throw at the end.
     */
    public static ActivityInvoiceDetailBinding bind(View rootView) {
        // id lives outside the lookups and is reassigned before each one, so after a failed lookup
        // it still holds that view's id for the error message.
        int id = R.id.invoice_account;
        // The cast trusts the layout's declared type for this id. A view of another class under
        // R.id.invoice_account would throw ClassCastException here, not the NullPointerException
        // below.
        TextView text_invoice_account = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (text_invoice_account != null) {
            id = R.id.invoice_address;
            TextView text_invoice_address = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text_invoice_address != null) {
                id = R.id.invoice_amount;
                TextView text_invoice_amount = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (text_invoice_amount != null) {
                    id = R.id.invoice_bank;
                    TextView text_invoice_bank = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (text_invoice_bank != null) {
                        id = R.id.invoice_create_time;
                        TextView text_invoice_create_time = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (text_invoice_create_time != null) {
                            id = R.id.invoice_mail;
                            TextView text_invoice_mail = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (text_invoice_mail != null) {
                                id = R.id.invoice_mark;
                                TextView text_invoice_mark = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (text_invoice_mark != null) {
                                    id = R.id.invoice_num;
                                    TextView text_invoice_num = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (text_invoice_num != null) {
                                        id = R.id.invoice_phone;
                                        TextView text_invoice_phone = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (text_invoice_phone != null) {
                                            id = R.id.invoice_status;
                                            TextView text_invoice_status = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (text_invoice_status != null) {
                                                id = R.id.invoice_title;
                                                TextView text_invoice_title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (text_invoice_title != null) {
                                                    id = R.id.line_num;
                                                    LinearLayout layout_invoice_num = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (layout_invoice_num != null) {
                                                        id = R.id.llAccount;
                                                        LinearLayout layout_account = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (layout_account != null) {
                                                            id = R.id.llAddress;
                                                            LinearLayout layout_address = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (layout_address != null) {
                                                                id = R.id.llBank;
                                                                LinearLayout layout_bank = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (layout_bank != null) {
                                                                    id = R.id.llMark;
                                                                    LinearLayout layout_remark = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (layout_remark != null) {
                                                                        id = R.id.llPhone;
                                                                        LinearLayout layout_phone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (layout_phone != null) {
                                                                            id = R.id.mTitleBar;
                                                                            // The views under this id and the next few must be
                                                                            // GXTitleBar, MediumBoldTextView and RelativeLayout,
                                                                            // or a subclass of them, for these casts to pass.
                                                                            GXTitleBar title_bar = (GXTitleBar) ViewBindings.findChildViewById(rootView, id);
                                                                            if (title_bar != null) {
                                                                                id = R.id.resend;
                                                                                MediumBoldTextView btn_resend = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (btn_resend != null) {
                                                                                    id = R.id.rl_order_info;
                                                                                    RelativeLayout layout_order_info = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (layout_order_info != null) {
                                                                                        id = R.id.tv_order_date;
                                                                                        TextView text_order_date = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (text_order_date != null) {
                                                                                            id = R.id.tvOrderInfo;
                                                                                            MediumBoldTextView text_title = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (text_title != null) {
                                                                                                id = R.id.view;
                                                                                                View view_divider = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (view_divider != null) {
                                                                                                    // Reached only when all 23 lookups succeed. The root
                                                                                                    // itself is cast to LinearLayout, so binding a root
                                                                                                    // of another type throws ClassCastException.
                                                                                                    return new ActivityInvoiceDetailBinding((LinearLayout) rootView, text_invoice_account, text_invoice_address, text_invoice_amount, text_invoice_bank, text_invoice_create_time, text_invoice_mail, text_invoice_mark, text_invoice_num, text_invoice_phone, text_invoice_status, text_invoice_title, layout_invoice_num, layout_account, layout_address, layout_bank, layout_remark, layout_phone, title_bar, btn_resend, layout_order_info, text_order_date, text_title, view_divider);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the layout lacks R.id.invoice_mark, the first six lookups succeed, id is
        // set to R.id.invoice_mark, its lookup returns null, and this message names that resource
        // rather than any later view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static ActivityInvoiceDetailBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static ActivityInvoiceDetailBinding inflateWithParent(LayoutInflater inflater, ViewGroup parentLayout, boolean attachToParent) {
        // attachToRoot is passed as false so that the inflater returns the layout's own root for
        // bind. With true it would return parentLayout instead, and bind would search the wrong
        // view.
        View view = inflater.inflate(R.layout.activity_invoice_detail, parentLayout, false);
        // Attaching with a null parentLayout fails at addView with a NullPointerException, so a
        // parent must be passed whenever attachToParent is true.
        if (attachToParent) {
            parentLayout.addView(view);
        }
        // bind runs after the view is added, so a missing child throws while the inflated layout
        // stays attached to the parent.
        return bind(view);
    }

    /**
     * Returns the same LinearLayout object that bind received as its root.
     */
    public LinearLayout getRootView() {
        return this.rootView;
    }
}
