/*
 * A bottom-anchored, full-width confirmation dialog that echoes the invoice title, number, email
 * and type back to the user before submission. The constructor reads the binding right after
 * `super(context)`, so `getDialogView` must already have inflated it by then. A tap on submit
 * calls the `ConfirmListener` passed in.
 */
package com.calledex.agency.invoice_module.mvp.view.dialog;

import android.content.Context;
import android.graphics.Point;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.invoice.binding.DialogMakesureInfoBinding;

import com.calledex.agency.common.dialog.base.BaseDialog;

public class MakeSureDialog extends BaseDialog {
    ConfirmListener listener;
    private DialogMakesureInfoBinding binding;

    public MakeSureDialog(Context context, Editable etInvoiceTitle, String etInvoiceNum,
                          Editable etInvoiceEmail, String invoiceType, ConfirmListener confirmListener) {
        super(context);
        setupWindow();
        // Only the invoice type "01" hides the number row; any other value leaves it visible.
        if ("01".equals(invoiceType)) {
            binding.lineNum.setVisibility(View.GONE);
        }
        // The type label is the same fixed text whatever `invoiceType` is passed.
        binding.invoiceType.setText("电子普票");
        // The `Editable` arguments are turned into strings here, so they must not be null.
        binding.invoiceTitle.setText(etInvoiceTitle.toString());
        binding.invoiceNum.setText(etInvoiceNum);
        binding.invoiceEmail.setText(etInvoiceEmail.toString());
        // The listener is stored last, but the submit lambda reads it only at click time, so it is
        // set by the time a click can arrive.
        this.listener = confirmListener;
    }

    private void setupWindow() {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Point screenSize = new Point();
        dialogWindow.getWindowManager().getDefaultDisplay().getSize(screenSize);
        // The dialog is as wide as the display size in pixels reported by the window manager.
        lp.width = screenSize.x;
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected View getDialogView() {
        binding = DialogMakesureInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initDialog() {
        binding.submit.setOnClickListener(view -> listener.onConfirm());
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
