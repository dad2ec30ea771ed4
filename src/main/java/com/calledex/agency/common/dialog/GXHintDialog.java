/*
 * Builds and shows a simple prompt dialog with an optional title, an optional message and up to
 * two buttons. Builder collects values into a HintParams, and create builds the dialog and passes
 * them to setUp, which fills the inflated views and hides each view whose text is null or empty. A
 * click on either button dismisses the dialog and then calls the matching listener. setUp reads
 * the binding, so getDialogView must have inflated it before create calls setUp.
 */
package com.calledex.agency.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.calledex.agency.common.R;
import com.calledex.agency.common.dialog.base.BaseDialog;
import com.calledex.agency.common.dialog.base.DialogStyle;

import app.ui.dialog.DialogGxHintBinding;

import androidx.core.content.ContextCompat;

public class GXHintDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Set in getDialogView and read by initDialog, setUp and onClick; it is null until inflation.
     */
    DialogGxHintBinding dialogGxHintBinding;

    @Override
    protected View getDialogView() {
        dialogGxHintBinding = DialogGxHintBinding.inflate(getLayoutInflater());
        return dialogGxHintBinding.getRootView();
    }

    @Override
    protected void initDialog() {
        dialogGxHintBinding.sureText.setOnClickListener(this);
        dialogGxHintBinding.cancelText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismissing before the callback means the listener sees a dialog that is already closed;
        // the second argument it receives is the clicked view's id, not a DialogInterface button
        // constant.
        dismiss();
        if (view.getId() == R.id.tv_sure) {
            if (params.positiveListener != null) {
                params.positiveListener.onClick(this, view.getId());
            }
        } else if (view.getId() == R.id.tv_cancel) {
            if (params.negativeListener != null) {
                params.negativeListener.onClick(this, view.getId());
            }
        }
    }

    /**
     * Holds everything the Builder collects; the dialog keeps a reference to it in params so
     * onClick can reach the listeners after setUp.
     */
    private static class HintParams {
        Context context;
        public CharSequence title;
        public CharSequence message;
        public CharSequence positiveText;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        /**
         * With the default false, setUp makes the dialog ignore both the back key and touches
         * outside it.
         */
        public boolean cancelable = false;
        /**
         * No Builder method changes this, so every dialog built here uses the BLUE top image and
         * button color.
         */
        public DialogStyle style = DialogStyle.BLUE;

        public HintParams(Context context) {
            this.context = context;
        }
    }

    /**
     * Each setter returns the same Builder for chaining; create can be called more than once, and
     * every dialog it makes shares the same HintParams object.
     */
    public static class Builder {
        private final HintParams alertParams;

        public Builder(Context context) {
            alertParams = new HintParams(context);
        }

        public GXHintDialog create() {
            GXHintDialog dialog = new GXHintDialog(alertParams.context);

            dialog.setUp(alertParams);

            return dialog;
        }

        public Builder setCancelable(boolean cancelable) {
            alertParams.cancelable = cancelable;
            return this;
        }

        public Builder setMessage(int message) {
            // Resolves a string resource through the builder's context at the moment of the call.
            alertParams.message = alertParams.context.getText(message);
            return this;
        }

        public Builder setMessage(CharSequence string) {
            alertParams.message = string;
            return this;
        }

        public Builder setNegativeButton(CharSequence negativeText, DialogInterface.OnClickListener listener) {
            alertParams.negativeText = negativeText;
            alertParams.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence positiveText, DialogInterface.OnClickListener listener) {
            alertParams.positiveText = positiveText;
            alertParams.positiveListener = listener;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            alertParams.title = title;
            return this;
        }

        /**
         * Runs create and then show, so the returned dialog has already been shown.
         */
        public GXHintDialog show() {
            GXHintDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

    HintParams params;

    private GXHintDialog(Context context) {
        super(context);
    }

    /**
     * Returns a color resource id that setUp resolves with ContextCompat; RED maps to R.color.red,
     * and BLUE or any other value falls back to the primary color.
     */
    private int getPositiveTextColorWithStyle(DialogStyle style) {
        switch (style) {
            case RED:
                return R.color.red;
            case BLUE:
                return R.color.zzColorPrimary;
        }
        return R.color.zzColorPrimary;
    }

    private void setUp(HintParams params) {
        this.params = params;
        dialogGxHintBinding.titleText.setText(params.title);
        dialogGxHintBinding.contentText.setText(params.message);
        dialogGxHintBinding.sureText.setText(params.positiveText);
        dialogGxHintBinding.cancelText.setText(params.negativeText);
        // TextUtils.isEmpty treats null as empty, so an unset title collapses with GONE instead of
        // leaving a blank row; the same rule applies to the next three views.
        dialogGxHintBinding.titleText.setVisibility(TextUtils.isEmpty(params.title) ? View.GONE : View.VISIBLE);
        dialogGxHintBinding.contentText.setVisibility(TextUtils.isEmpty(params.message) ? View.GONE : View.VISIBLE);
        dialogGxHintBinding.sureText.setVisibility(TextUtils.isEmpty(params.positiveText) ? View.GONE : View.VISIBLE);
        dialogGxHintBinding.cancelText.setVisibility(TextUtils.isEmpty(params.negativeText) ? View.GONE : View.VISIBLE);
        // The divider follows the negative text, so with only a positive button the divider
        // disappears along with the cancel button.
        dialogGxHintBinding.dividerLine.setVisibility(TextUtils.isEmpty(params.negativeText) ? View.GONE : View.VISIBLE);
        dialogGxHintBinding.backgroundTopImage.setImageResource(getDialogBackgroundWithStyle(this.params.style));
        dialogGxHintBinding.sureText.setTextColor(ContextCompat.getColor(params.context, getPositiveTextColorWithStyle(this.params.style)));
        // Both calls take the same flag, so cancelling with the back key and cancelling by an
        // outside touch are always enabled or disabled together.
        setCancelable(params.cancelable);
        setCanceledOnTouchOutside(params.cancelable);
    }

    /**
     * Returns a drawable resource for the top image; unmatched values get the blue image,
     * mirroring the color lookup.
     */
    private int getDialogBackgroundWithStyle(DialogStyle style) {
        switch (style) {
            case RED:
                return R.mipmap.bg_dialog_top_red;
            case BLUE:
                return R.mipmap.bg_dialog_top_blue;
        }

        return R.mipmap.bg_dialog_top_blue;
    }
}
