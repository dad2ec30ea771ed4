/*
 * Collects a single line or a block of text from the user and hands it to an OnSureClickListener.
 * Builder fills an InputParams, and create passes it to setUp, which shows either the single-line
 * field or the multi-line field with its clear icon, never both. On the positive button the text
 * is read from the visible field; an empty entry shows a toast and stops, otherwise the listener
 * receives the text while the dialog stays open. The negative button dismisses the dialog and then
 * calls its listener.
 */
package com.calledex.agency.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.calledex.agency.common.R;
import com.calledex.agency.common.dialog.base.BaseDialog;

import app.ui.dialog.DialogInputBinding;

public class GXInputDialog extends BaseDialog implements View.OnClickListener {
    DialogInputBinding binding;

    @Override
    protected View getDialogView() {
        binding = DialogInputBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected void initDialog() {
        binding.sureText.setOnClickListener(this);
        binding.cancelText.setOnClickListener(this);
        binding.cleanImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Unlike the cancel path, this branch does not dismiss, so closing after a successful
        // entry is left to the OnSureClickListener.
        if (view.getId() == R.id.tv_sure) {
            String content = "";
            if (mAlertParams.singleLine) {
                // Single-line input is not trimmed, so an entry of only spaces passes the empty
                // check below, while the same multi-line text is trimmed to empty and rejected.
                content = binding.invitationSingleInput.getText().toString();
            } else {
                content = binding.invitationInput.getText().toString().trim();
            }

            // Only emptiness is checked before the listener is called.
            if (content.isEmpty()) {
                Toast.makeText(getContext(), "请输入6位数证书密码", Toast.LENGTH_SHORT).show();
                return;
            }
            if (mAlertParams.positiveListener != null) {
                mAlertParams.positiveListener.onSure(content);
            }
        } else if (view.getId() == R.id.tv_cancel) {
            dismiss();
            if (mAlertParams.negativeListener != null) {
                mAlertParams.negativeListener.onClick(this, view.getId());
            }
        } else if (view.getId() == R.id.clean) {
            // Clears only the multi-line field, which is the one shown alongside the clean icon.
            binding.invitationInput.getText().clear();
        }
    }

    private static class InputParams {
        Context context;
        public CharSequence title;
        public CharSequence positiveText;
        public CharSequence negativeText;
        public CharSequence hint;
        /**
         * A custom callback rather than DialogInterface.OnClickListener, so the entered text can
         * be passed along.
         */
        public OnSureClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        /**
         * No Builder setter changes this, so setUp always turns off back-key and outside-touch
         * cancellation.
         */
        public boolean cancelable = false;
        /**
         * Selects which input field setUp shows and which one onClick reads.
         */
        public boolean singleLine = false;

        public InputParams(Context context) {
            this.context = context;
        }
    }

    public interface OnSureClickListener {
        void onSure(String str);
    }

    public static class Builder {
        private final InputParams alertParams;

        public Builder(Context context) {
            alertParams = new InputParams(context);
        }

        public GXInputDialog create() {
            GXInputDialog dialog = new GXInputDialog(alertParams.context);

            dialog.setUp(alertParams);

            return dialog;
        }

        public Builder setNegativeButton(String negativeText, DialogInterface.OnClickListener listener) {
            alertParams.negativeText = negativeText;
            alertParams.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveText, OnSureClickListener listener) {
            alertParams.positiveText = positiveText;
            alertParams.positiveListener = listener;
            return this;
        }

        public Builder setSingleLine(boolean singleLine) {
            alertParams.singleLine = singleLine;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            alertParams.title = title;
            return this;
        }

        public Builder setHint(CharSequence hint) {
            alertParams.hint = hint;
            return this;
        }

        public GXInputDialog show() {
            GXInputDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

    InputParams mAlertParams;

    public GXInputDialog(Context context) {
        super(context);
    }

    /**
     * Assumes binding is already inflated; the hint goes to both fields, and the opposite
     * visibility settings keep exactly one field on screen.
     */
    public void setUp(InputParams params) {
        this.mAlertParams = params;
        binding.titleText.setText(params.title);
        binding.invitationInput.setHint(params.hint);
        binding.invitationInput.setVisibility(params.singleLine ? View.GONE : View.VISIBLE);
        binding.cleanImage.setVisibility(params.singleLine ? View.GONE : View.VISIBLE);
        binding.invitationSingleInput.setHint(params.hint);
        binding.invitationSingleInput.setVisibility(params.singleLine ? View.VISIBLE : View.GONE);
        binding.sureText.setText(params.positiveText);
        binding.cancelText.setText(params.negativeText);
        setCancelable(params.cancelable);
        setCanceledOnTouchOutside(params.cancelable);
    }
}
