/*
 * Non-cancelable dialog showing a phone number; confirming opens the system dialer with that
 * number filled in, and cancelling runs an optional callback before dismissing.
 */
package com.calledex.agency.common.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calledex.agency.common.dialog.base.BaseDialog;

import app.ui.dialog.DialogCallBinding;

public class CallDialog extends BaseDialog {

    DialogCallBinding binding;
    private OnCancelClickListener mListener;
    private String mPhone;

    public CallDialog(Context context, String phone) {
        super(context);
        mPhone = phone;
        binding.titleText.setText(phone);
        // Only this constructor sets the cancel label; the listener constructor keeps whatever
        // text the layout defines.
        binding.cancelText.setText("取消");
        this.setCancelable(false);
    }

    @Override
    protected View getDialogView() {
        binding = DialogCallBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected void initDialog() {
        binding.sureText.setOnClickListener(v -> {
            // ACTION_DIAL only prefills the dialer and needs no call permission;
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the dialog's context is not an
            // Activity.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
            dismiss();
        });
        binding.cancelText.setOnClickListener(v -> {
            // The listener is null when the dialog was built with the two-argument constructor.
            if (mListener != null) {
                mListener.onClick();
            }
            CallDialog.this.dismiss();
        });
    }

    public CallDialog(Context context, String phone, OnCancelClickListener listener) {
        super(context);
        mPhone = phone;
        binding.titleText.setText(phone);
        mListener = listener;
        this.setCancelable(false);
    }

    public interface OnCancelClickListener {
        void onClick();
    }
}
