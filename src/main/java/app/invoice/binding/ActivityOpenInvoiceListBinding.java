/*
 * Binds the activity_open_invoice_list layout: inflate builds the view tree and hands it to bind,
 * which finds four descendant views by id and stores them, together with the LinearLayout root, in
 * a new instance. If any of the four is absent, bind throws a NullPointerException naming the
 * first missing id, so a partly filled binding is never returned.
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

import com.calledex.agency.common.widget.GXSmartRefreshLayout;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.invoice_module.R;

public final class ActivityOpenInvoiceListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noOpen;

  @NonNull
  public final GXSmartRefreshLayout ptrRefreshBase;

  @NonNull
  public final LoadingRecyclerView rvBaseList;

  @NonNull
  public final TextView tvInformation;

  private ActivityOpenInvoiceListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noOpen, @NonNull GXSmartRefreshLayout ptrRefreshBase,
      @NonNull LoadingRecyclerView rvBaseList, @NonNull TextView tvInformation) {
    this.rootView = rootView;
    this.noOpen = noOpen;
    this.ptrRefreshBase = ptrRefreshBase;
    this.rvBaseList = rvBaseList;
    this.tvInformation = tvInformation;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can create layout params for the root; attaching
    // happens below, by hand, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_open_invoice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenInvoiceListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Checks run in field order, starting with no_open; a break leaves id on the id that failed,
    // which the code after the block names in the exception.
    missingId: {
      id = R.id.no_open;
      LinearLayout noOpen = ViewBindings.findChildViewById(rootView, id);
      if (noOpen == null) {
        break missingId;
      }

      id = R.id.ptr_refresh_base;
      // The generic lookup is cast to GXSmartRefreshLayout at this assignment, so a view with this
      // id but another class throws ClassCastException rather than taking the break.
      GXSmartRefreshLayout ptrRefreshBase = ViewBindings.findChildViewById(rootView, id);
      if (ptrRefreshBase == null) {
        break missingId;
      }

      id = R.id.rv_base_list;
      LoadingRecyclerView rvBaseList = ViewBindings.findChildViewById(rootView, id);
      if (rvBaseList == null) {
        break missingId;
      }

      id = R.id.tv_information;
      TextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      // Only descendants of rootView were searched, never rootView itself; it must be a
      // LinearLayout or this cast fails.
      return new ActivityOpenInvoiceListBinding((LinearLayout) rootView, noOpen, ptrRefreshBase,
          rvBaseList, tvInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
