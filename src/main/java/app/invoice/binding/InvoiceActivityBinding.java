/*
 * Binds the invoice_activity layout: a root LinearLayout and five descendant views, one of them a
 * RoundAngleImageView. Callers inflate through either inflate overload or pass an existing root to
 * bind; both routes end in bind, which searches below the root for each id in turn. The instance
 * is created only if all five are found; otherwise bind throws naming the first missing id.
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

import com.calledex.agency.common.widget.RoundAngleImageView;
import com.calledex.agency.invoice_module.R;

/**
 * There are no setters and no mutable state: the six view references are fixed at construction and
 * last as long as the binding object.
 */
public final class InvoiceActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView ivOrgLogo;

  @NonNull
  public final LinearLayout llGoOpen;

  @NonNull
  public final LinearLayout llInvoiceRecord;

  @NonNull
  public final LinearLayout llOrgInfo;

  @NonNull
  public final TextView tvOrgName;

  private InvoiceActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView ivOrgLogo, @NonNull LinearLayout llGoOpen,
      @NonNull LinearLayout llInvoiceRecord, @NonNull LinearLayout llOrgInfo,
      @NonNull TextView tvOrgName) {
    this.rootView = rootView;
    this.ivOrgLogo = ivOrgLogo;
    this.llGoOpen = llGoOpen;
    this.llInvoiceRecord = llInvoiceRecord;
    this.llOrgInfo = llOrgInfo;
    this.tvOrgName = tvOrgName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching even when parent is given; the if below
    // decides instead, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.invoice_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Order of checks is iv_org_logo, llGoOpen, llInvoiceRecord, ll_org_info, tv_org_name; a break
    // at any one skips the rest and the constructor.
    missingId: {
      id = R.id.iv_org_logo;
      RoundAngleImageView ivOrgLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOrgLogo == null) {
        break missingId;
      }

      id = R.id.llGoOpen;
      LinearLayout llGoOpen = ViewBindings.findChildViewById(rootView, id);
      if (llGoOpen == null) {
        break missingId;
      }

      id = R.id.llInvoiceRecord;
      LinearLayout llInvoiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceRecord == null) {
        break missingId;
      }

      id = R.id.ll_org_info;
      LinearLayout llOrgInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrgInfo == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a wrong root class would be.
      return new InvoiceActivityBinding((LinearLayout) rootView, ivOrgLogo, llGoOpen,
          llInvoiceRecord, llOrgInfo, tvOrgName);
    }
    // Example: if only tv_org_name is absent, four lookups pass and the fifth breaks with id set
    // to it, so its resource name is read here for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
