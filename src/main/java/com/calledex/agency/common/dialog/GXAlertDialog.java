/*
 * Builds and shows a general alert with an optional title, message and two buttons. Builder
 * methods write into an AlertParams object, create constructs the dialog and copies those params
 * onto its binding in setUp, and show does both and displays it. A button click always dismisses
 * first and then calls that button's DialogInterface.OnClickListener, if any.
 */
package com.calledex.agency.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.calledex.agency.common.R;
import com.calledex.agency.common.dialog.base.BaseDialog;

import app.ui.dialog.DialogAlertBinding;

import androidx.core.content.ContextCompat;

/**
 * 描    述：公共通用提示弹窗
 */
public class GXAlertDialog extends BaseDialog implements View.OnClickListener {
    DialogAlertBinding dialogAlertBinding;
    private AlertParams params;

    private void setUp(AlertParams params) {
        this.params = params;
        // setUp writes into dialogAlertBinding, which getDialogView assigns, so create relies on
        // the BaseDialog constructor having inflated the view before setUp runs.
        dialogAlertBinding.titleText.setText(params.title);
        dialogAlertBinding.contentText.setText(params.message);
        dialogAlertBinding.contentText.setTextColor(params.messageTextColor);
        dialogAlertBinding.sureText.setText(params.positiveText);
        dialogAlertBinding.cancelText.setText(params.negativeText);

        // Each part is hidden when its text is null or empty, so a dialog given only a positive
        // text shows a single button; the divider follows the negative button.
        dialogAlertBinding.titleText.setVisibility(TextUtils.isEmpty(params.title) ? View.GONE : View.VISIBLE);
        dialogAlertBinding.contentText.setVisibility(TextUtils.isEmpty(params.message) ? View.GONE : View.VISIBLE);
        dialogAlertBinding.sureText.setVisibility(TextUtils.isEmpty(params.positiveText) ? View.GONE : View.VISIBLE);
        dialogAlertBinding.cancelText.setVisibility(TextUtils.isEmpty(params.negativeText) ? View.GONE : View.VISIBLE);
        dialogAlertBinding.dividerLine.setVisibility(TextUtils.isEmpty(params.negativeText) ? View.GONE : View.VISIBLE);

        // Button colors left unset stay 0, which Android treats as fully transparent; the
        // Builder's two-argument button setters supply defaults.
        dialogAlertBinding.sureText.setTextColor(params.positiveTextColor);
        dialogAlertBinding.cancelText.setTextColor(params.negativeTextColor);

        // One flag controls both back-key and outside-touch cancelling.
        this.setCancelable(params.cancelable);
        this.setCanceledOnTouchOutside(params.cancelable);
        // A ratio of 0 or less keeps BaseDialog's own ratio value.
        if (params.ratio > 0)
            ratio = params.ratio;
    }


    @Override
    protected View getDialogView() {
        dialogAlertBinding = DialogAlertBinding.inflate(getLayoutInflater());
        return dialogAlertBinding.getRootView();
    }

    @Override
    protected void initDialog() {
        dialogAlertBinding.sureText.setOnClickListener(this);
        dialogAlertBinding.cancelText.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        this.dismiss();
        // Listeners receive the view id (R.id.tv_sure or R.id.tv_cancel) as the which argument,
        // not DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
        if (v.getId() == R.id.tv_sure) {
            if (params.positiveListener != null) {
                params.positiveListener.onClick(this, v.getId());
            }
        } else if (v.getId() == R.id.tv_cancel) {
            if (params.negativeListener != null) {
                params.negativeListener.onClick(this, v.getId());
            }
        }
    }


    private GXAlertDialog(Context context) {
        super(context);
    }


    public static class Builder {
        private final AlertParams alertParams;

        public Builder(Context activity) {
            this.alertParams = new AlertParams(activity);
        }

        public GXAlertDialog create() {
            final GXAlertDialog dialog = new GXAlertDialog(alertParams.context);
            // The params object is shared, not copied: texts and colors go onto the views now, but
            // listeners are read from it at click time, so changing a listener on the Builder
            // after create also changes this dialog.
            dialog.setUp(this.alertParams);
            return dialog;
        }

        public Builder setCancelable(boolean cancelable) {
            alertParams.cancelable = cancelable;
            return this;
        }

        public Builder setMessage(int messageId) {
            // getText keeps any styling defined in the string resource.
            alertParams.message = alertParams.context.getText(messageId);
            return this;
        }

        public Builder setMessageTextColor(int colorResId) {
            alertParams.messageTextColor = ContextCompat.getColor(alertParams.context, colorResId);
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            // Passes a color resource id, which the three-argument negative overload resolves.
            setNegativeButton(textId, listener, R.color.col_333);
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            // The default color is resolved here because the three-argument positive overloads
            // expect a color value, unlike the negative ones which take a resource id.
            setPositiveButton(textId, listener, ContextCompat.getColor(alertParams.context, R.color.zzColorPrimary));
            return this;
        }

        public Builder setRatio(int ratio) {
            alertParams.ratio = ratio;
            return this;
        }

        public Builder setTitle(int titleId) {
            alertParams.title = alertParams.context.getText(titleId);
            return this;
        }

        public GXAlertDialog show() {
            final GXAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }

        public Builder setMessage(CharSequence message) {
            alertParams.message = message;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            setNegativeButton(text, listener, R.color.col_333);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            setPositiveButton(text, listener, ContextCompat.getColor(alertParams.context, R.color.zzColorPrimary));
            return this;
        }

        public Builder setTitle(CharSequence title) {
            alertParams.title = title;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener, int colorResId) {
            alertParams.negativeText = alertParams.context.getText(textId);
            alertParams.negativeListener = listener;
            alertParams.negativeTextColor = ContextCompat.getColor(alertParams.context, colorResId);
            return this;
        }

        // textColor is a resolved color value, not a resource id
        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener, int textColor) {
            alertParams.positiveText = text;
            alertParams.positiveListener = listener;
            alertParams.positiveTextColor = textColor;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener, int colorResId) {
            alertParams.negativeText = text;
            alertParams.negativeListener = listener;
            alertParams.negativeTextColor = ContextCompat.getColor(alertParams.context, colorResId);
            return this;
        }

        // textColor is a resolved color value, not a resource id
        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener, int textColor) {
            alertParams.positiveText = alertParams.context.getText(textId);
            alertParams.positiveListener = listener;
            alertParams.positiveTextColor = textColor;
            return this;
        }

    }

    private static class AlertParams {
        Context context;
        public CharSequence title;
        public CharSequence message;
        /**
         * Defaults to false, so without setCancelable(true) the dialog closes only through its
         * buttons.
         */
        public boolean cancelable = false;

        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public int positiveTextColor;

        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
        public int negativeTextColor;

        public int ratio;

        public int messageTextColor;

        public AlertParams(Context context) {
            this.context = context;
            // Resolved at construction so the message has a color even if setMessageTextColor is
            // never called; ratio and the button colors have no such default and stay 0.
            messageTextColor = ContextCompat.getColor(context, R.color.col_333);
        }

    }

}
