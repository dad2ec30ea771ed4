/*
 * Binds the six required views of the activity_not_open_invoice layout: an open-invoice button, a
 * refresh layout, a list, a bottom bar, and select-all and total-money texts. inflate or
 * inflateWithParent build the layout and pass its root to bind. bind looks up each view by id in a
 * fixed order and throws NullPointerException naming the first missing one. The root must be a
 * LinearLayout.
 */
package app.invoice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.GXSmartRefreshLayout;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.common.widget.MediumBoldTextView;
import com.calledex.agency.invoice_module.R;

public final class ActivityNotOpenInvoiceBinding {
    private final LinearLayout rootView;
    public final MediumBoldTextView openInvoice;
    /**
     * Found under R.id.ptr_refresh_base, while recyclerView comes from R.id.rv_base_list; neither
     * id matches its field name.
     */
    public final GXSmartRefreshLayout refreshLayout;
    public final RelativeLayout rlBottom;
    public final LoadingRecyclerView recyclerView;
    public final TextView selectAll;
    public final TextView totalMoney;

    /**
     * Only bind calls this, with every view already checked non-null. selectAll and totalMoney are
     * both TextViews, so their order must match bind's call.
     */
    private ActivityNotOpenInvoiceBinding(LinearLayout rootView, MediumBoldTextView openInvoice, GXSmartRefreshLayout smartRefreshLayout, RelativeLayout rlBottom, LoadingRecyclerView recyclerView, TextView selectAll, TextView totalMoney) {
        this.rootView = rootView;
        this.openInvoice = openInvoice;
        this.refreshLayout = smartRefreshLayout;
        this.rlBottom = rlBottom;
        this.recyclerView = recyclerView;
        this.selectAll = selectAll;
        this.totalMoney = totalMoney;
    }

    public static ActivityNotOpenInvoiceBinding bind(View rootView) {
        // id tracks the lookup in progress. For example, if tvTotalMoney is absent, five lookups
        // pass, id ends as R.id.tvTotalMoney, and the throw below names that resource.
        int id = R.id.open_invoice;
        MediumBoldTextView btn_open_invoice = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
        if (btn_open_invoice != null) {
            id = R.id.ptr_refresh_base;
            GXSmartRefreshLayout refresh_layout = (GXSmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refresh_layout != null) {
                id = R.id.rlBottom;
                RelativeLayout layout_bottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (layout_bottom != null) {
                    id = R.id.rv_base_list;
                    LoadingRecyclerView recycler_view = (LoadingRecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recycler_view != null) {
                        id = R.id.selectAll;
                        TextView tv_select_all = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tv_select_all != null) {
                            id = R.id.tvTotalMoney;
                            TextView tv_total_money = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tv_total_money != null) {
                                // Reached only when all six lookups succeed. The root is cast to
                                // LinearLayout, so a root of another type throws
                                // ClassCastException.
                                return new ActivityNotOpenInvoiceBinding((LinearLayout) rootView, btn_open_invoice, refresh_layout, layout_bottom, recycler_view, tv_select_all, tv_total_money);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ActivityNotOpenInvoiceBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static ActivityNotOpenInvoiceBinding inflateWithParent(LayoutInflater inflater, ViewGroup parentLayout, boolean attachToParent) {
        // attachToRoot stays false so that the inflated root, not parentLayout, reaches bind.
        // Attaching is then done by hand, which needs a non-null parentLayout.
        View view = inflater.inflate(R.layout.activity_not_open_invoice, parentLayout, false);
        if (attachToParent) {
            parentLayout.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
