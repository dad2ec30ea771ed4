/*
 * Shows a full-width prompt with an optional title, an optional message, two buttons and a close
 * icon. Builder fills an ImportantHintParams, and create hands it to setUp, which sets the texts
 * and hides each view whose text is null or empty. initWindow widens the window, and every click
 * first dismisses the dialog before a listener is optionally called. Builder has no cancelable
 * setter, so the back key and outside touches never close it.
 */
package com.calledex.agency.common.dialog;

import app.common.ScreenUtils3;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calledex.agency.common.R;
import com.calledex.agency.common.dialog.base.BaseDialog;

import app.ui.dialog.ImportantHintDialogBinding;

public class GXImportantHintDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Inflated in getDialogView; initDialog, setUp and onClick all depend on it being set first.
     */
    ImportantHintDialogBinding dialogGxHintBinding;

    @Override
    protected View getDialogView() {
        dialogGxHintBinding = ImportantHintDialogBinding.inflate(getLayoutInflater());
        return dialogGxHintBinding.getRoot();
    }

    @Override
    protected void initDialog() {
        dialogGxHintBinding.tvSure.setOnClickListener(this);
        dialogGxHintBinding.tvCancel.setOnClickListener(this);
        dialogGxHintBinding.ivClose.setOnClickListener(this);
    }

    /**
     * Applies the gravity passed in and makes the dialog as wide as ScreenUtils3.getWindowWidth
     * reports for this context.
     */
    @Override
    protected void initWindow(int gravity) {
        Window window = getWindow();
        window.setGravity(gravity);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        Point size = new Point();
        display.getSize(size);
        // Only the width is changed; the height and the other attributes keep the values the
        // window already had when setAttributes applies them.
        lp.width = ScreenUtils3.getWindowWidth(getContext());
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        // Runs for every clicked view, so the close icon and both buttons all close the dialog;
        // the listeners then receive the view id as their second argument.
        dismiss();
        if (view.getId() == R.id.tv_sure) {
            if (params.positiveListener != null) {
                params.positiveListener.onClick(this, view.getId());
            }
        } else if (view.getId() == R.id.tvCancel) {
            if (params.negativeListener != null) {
                params.negativeListener.onClick(this, view.getId());
            }
        } else if (view.getId() == (R.id.iv_close)) {
            dismiss();
        }
    }

    private static class ImportantHintParams {
        Context context;
        public CharSequence title;
        public CharSequence message;
        public CharSequence positiveText;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        /**
         * Never changed by Builder, so setUp always turns off both back-key and outside-touch
         * cancellation.
         */
        public boolean cancelable = false;

        public ImportantHintParams(Context context) {
            this.context = context;
        }
    }

    /**
     * Setters return this for chaining; every dialog created by one Builder shares its
     * ImportantHintParams.
     */
    public static class Builder {
        private final ImportantHintParams alertParams;

        public Builder(Context context) {
            alertParams = new ImportantHintParams(context);
        }

        public GXImportantHintDialog create() {
            GXImportantHintDialog dialog = new GXImportantHintDialog(alertParams.context);

            dialog.setUp(alertParams);

            return dialog;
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

        public GXImportantHintDialog show() {
            GXImportantHintDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

    ImportantHintParams params;

    /**
     * A dialog built with this constructor alone has null params until setUp runs, and onClick
     * reads params, so setUp must come first.
     */
    public GXImportantHintDialog(Context context) {
        super(context);
    }

    private void setUp(ImportantHintParams params) {
        this.params = params;
        dialogGxHintBinding.tvTitle.setText(params.title);
        dialogGxHintBinding.tvContent.setText(params.message);
        dialogGxHintBinding.tvSure.setText(params.positiveText);
        dialogGxHintBinding.tvCancel.setText(params.negativeText);
        // Empty or null text hides the view with GONE; unlike GXHintDialog, there is no divider to
        // toggle and no style-based coloring.
        dialogGxHintBinding.tvTitle.setVisibility(TextUtils.isEmpty(params.title) ? View.GONE : View.VISIBLE);
        dialogGxHintBinding.tvContent.setVisibility(TextUtils.isEmpty(params.message) ? View.GONE : View.VISIBLE);
        dialogGxHintBinding.tvSure.setVisibility(TextUtils.isEmpty(params.positiveText) ? View.GONE : View.VISIBLE);
        dialogGxHintBinding.tvCancel.setVisibility(TextUtils.isEmpty(params.negativeText) ? View.GONE : View.VISIBLE);
        setCancelable(params.cancelable);
        setCanceledOnTouchOutside(params.cancelable);
    }
}
