/*
 * Holds typed references to the views of the pay_activity_account layout, which has a
 * RelativeLayout root. inflate builds the layout and passes its root to bind; bind looks up every
 * required child by ID, in field order, and either returns a binding with all of them non-null or
 * throws naming the first ID it could not find. The fields are final, so a binding always points
 * at the views of the one tree it was built from. Callers reach the tree through getRoot and the
 * public fields.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calledex.agency.common.widget.CircleImageView;
import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.common.widget.MediumBoldTextView;
import com.calledex.agency.common.widget.RoundAngleImageView;
import com.calledex.agency.payment.R;
import androidx.viewbinding.ViewBindings;

public final class PayAccountBinding {
    /**
     * The layout root; bind casts the view it is given to RelativeLayout, so a root of another
     * type fails there.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound from R.id.btn_all_consume; the four fields that follow come from the
     * btn_all_consume_bottom, btn_all_recharge, btn_all_recharge_bottom and btn_balance_detail
     * IDs.
     */
    @NonNull
    public final LinearLayout allConsumeButton;

    @NonNull
    public final LinearLayout allConsumeBottomButton;

    @NonNull
    public final LinearLayout allRechargeButton;

    @NonNull
    public final LinearLayout allRechargeBottomButton;

    @NonNull
    public final LinearLayout balanceDetailButton;

    @NonNull
    public final MediumBoldTextView callButton;

    @NonNull
    public final LinearLayout frozenDetailButton;

    @NonNull
    public final MediumBoldTextView invoiceButton;

    @NonNull
    public final MediumBoldTextView rechargeButton;

    /**
     * Bound from R.id.iv_avatar, and orgAvatarImage from R.id.iv_org_avatar.
     */
    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final RoundAngleImageView orgAvatarImage;

    /**
     * Bound from R.id.ll_balance.
     */
    @NonNull
    public final LinearLayout balanceLayout;

    /**
     * Bound from R.id.pb_show_load.
     */
    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final GXTitleBar titleBar;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final MediumBoldTextView consumeText;

    @NonNull
    public final MediumBoldTextView frozenBalanceText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final MediumBoldTextView rechargeText;

    @NonNull
    public final TextView rechargeTipText;

    /**
     * Private, so bind is the only way to get an instance, and every argument has been checked for
     * null before it gets here.
     */
    private PayAccountBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout allConsumeButton,
            @NonNull LinearLayout allConsumeBottomButton, @NonNull LinearLayout allRechargeButton,
            @NonNull LinearLayout allRechargeBottomButton, @NonNull LinearLayout balanceDetailButton,
            @NonNull MediumBoldTextView callButton, @NonNull LinearLayout frozenDetailButton,
            @NonNull MediumBoldTextView invoiceButton, @NonNull MediumBoldTextView rechargeButton,
            @NonNull CircleImageView avatarImage, @NonNull RoundAngleImageView orgAvatarImage,
            @NonNull LinearLayout balanceLayout, @NonNull ProgressBar loadingProgress, @NonNull GXTitleBar titleBar,
            @NonNull TextView balanceText, @NonNull MediumBoldTextView consumeText,
            @NonNull MediumBoldTextView frozenBalanceText, @NonNull TextView nameText,
            @NonNull MediumBoldTextView rechargeText, @NonNull TextView rechargeTipText) {
        this.rootView = rootView;
        this.allConsumeButton = allConsumeButton;
        this.allConsumeBottomButton = allConsumeBottomButton;
        this.allRechargeButton = allRechargeButton;
        this.allRechargeBottomButton = allRechargeBottomButton;
        this.balanceDetailButton = balanceDetailButton;
        this.callButton = callButton;
        this.frozenDetailButton = frozenDetailButton;
        this.invoiceButton = invoiceButton;
        this.rechargeButton = rechargeButton;
        this.avatarImage = avatarImage;
        this.orgAvatarImage = orgAvatarImage;
        this.balanceLayout = balanceLayout;
        this.loadingProgress = loadingProgress;
        this.titleBar = titleBar;
        this.balanceText = balanceText;
        this.consumeText = consumeText;
        this.frozenBalanceText = frozenBalanceText;
        this.nameText = nameText;
        this.rechargeText = rechargeText;
        this.rechargeTipText = rechargeTipText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is left unattached and has no layout params from a
     * container.
     */
    @NonNull
    public static PayAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * view.
     */
    @NonNull
    public static PayAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is never attached by the inflater itself; passing parent only supplies layout
        // params, and attaching is done by hand below, so the method always returns a binding over
        // the layout root, not over parent.
        View root = inflater.inflate(R.layout.pay_activity_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if a required child is missing, even after the root has been added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static PayAccountBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends in the exception below
        int id;
        // A break from this labeled block skips the return and falls through to the throw, with id
        // still holding the ID that failed.
        missingId: {
            id = R.id.btn_all_consume;
            // findChildViewById searches the views under rootView. A view found with this ID but
            // of another type makes the cast throw ClassCastException, not the missing-view error.
            LinearLayout allConsumeButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (allConsumeButton == null) {
                break missingId;
            }

            id = R.id.btn_all_consume_bottom;
            LinearLayout allConsumeBottomButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (allConsumeBottomButton == null) {
                break missingId;
            }

            id = R.id.btn_all_recharge;
            LinearLayout allRechargeButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (allRechargeButton == null) {
                break missingId;
            }

            id = R.id.btn_all_recharge_bottom;
            LinearLayout allRechargeBottomButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (allRechargeBottomButton == null) {
                break missingId;
            }

            id = R.id.btn_balance_detail;
            LinearLayout balanceDetailButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (balanceDetailButton == null) {
                break missingId;
            }

            id = R.id.btn_call;
            // The casts for this and for the other MediumBoldTextView fields need the layout to
            // use that widget for these IDs, not a plain TextView.
            MediumBoldTextView callButton = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }

            id = R.id.btn_frozen_detail;
            LinearLayout frozenDetailButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (frozenDetailButton == null) {
                break missingId;
            }

            id = R.id.btn_invoice;
            MediumBoldTextView invoiceButton = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (invoiceButton == null) {
                break missingId;
            }

            id = R.id.btn_recharge;
            MediumBoldTextView rechargeButton = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (rechargeButton == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            CircleImageView avatarImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.iv_org_avatar;
            RoundAngleImageView orgAvatarImage = (RoundAngleImageView) ViewBindings.findChildViewById(rootView, id);
            if (orgAvatarImage == null) {
                break missingId;
            }

            id = R.id.ll_balance;
            LinearLayout balanceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (balanceLayout == null) {
                break missingId;
            }

            id = R.id.pb_show_load;
            ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.title_bar;
            GXTitleBar titleBar = (GXTitleBar) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView balanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.tv_consume;
            MediumBoldTextView consumeText = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (consumeText == null) {
                break missingId;
            }

            id = R.id.tv_frozen_balance;
            MediumBoldTextView frozenBalanceText = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (frozenBalanceText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_recharge;
            MediumBoldTextView rechargeText = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (rechargeText == null) {
                break missingId;
            }

            id = R.id.tv_recharge_tip;
            TextView rechargeTipText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rechargeTipText == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded.
            return new PayAccountBinding((RelativeLayout) rootView, allConsumeButton, allConsumeBottomButton,
                    allRechargeButton, allRechargeBottomButton, balanceDetailButton, callButton, frozenDetailButton,
                    invoiceButton, rechargeButton, avatarImage, orgAvatarImage, balanceLayout, loadingProgress,
                    titleBar, balanceText, consumeText, frozenBalanceText, nameText, rechargeText, rechargeTipText);
        }
        // getResourceName gives the full "package:type/entry" form; if btn_call were missing, the
        // message would end in ":id/btn_call" after the app's package name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
