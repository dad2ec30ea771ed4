/*
 * Binds the pay_activity_balance_detail layout, whose root is a RelativeLayout, to its list and
 * balance text. bind checks both children in order and throws naming the first missing ID; inflate
 * builds the tree and calls bind, attaching the root by hand only when asked.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.payment.R;
import androidx.viewbinding.ViewBindings;

public final class PayBalanceDetailBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LoadingRecyclerView recyclerView;

    @NonNull
    public final TextView balanceText;

    /**
     * Private; bind is the only caller, and it passes only non-null views.
     */
    private PayBalanceDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull LoadingRecyclerView recyclerView, @NonNull TextView balanceText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.balanceText = balanceText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayBalanceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; when attachToParent is true it must also be
        // non-null, because addView is then called on it.
        View root = inflater.inflate(R.layout.pay_activity_balance_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayBalanceDetailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends in the exception below
        int id;
        missingId: {
            id = R.id.rv_list;
            // Bound from R.id.rv_list; the view under that ID must be a LoadingRecyclerView, or
            // the cast throws.
            LoadingRecyclerView recyclerView = (LoadingRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView balanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a RelativeLayout.
            return new PayBalanceDetailBinding((RelativeLayout) rootView, recyclerView, balanceText);
        }
        // id still holds the failed lookup, so the message names either rv_list or tv_balance.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
