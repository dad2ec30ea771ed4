/*
 * Shows a one-button prompt whose confirm button closes it and opens the user authentication
 * screen through the router.
 */
package com.calledex.agency.common.dialog;

import android.content.Context;
import android.view.View;

import app.ui.dialog.DialogRealNameBinding;

import com.calledex.agency.common.dialog.base.BaseDialog;

import router.RouterManager;

public class RealNameDialog extends BaseDialog {
    DialogRealNameBinding binding;

    public RealNameDialog(Context context) {
        super(context);
    }

    @Override
    protected View getDialogView() {
        binding = DialogRealNameBinding.inflate(getLayoutInflater());

        return binding.getRootView();
    }

    @Override
    protected void initDialog() {
        binding.sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before navigating, so the prompt is not left open behind the
                // authentication screen.
                dismiss();
                RouterManager.getInstance().build("/user/authentication").navigation();
            }
        });
    }
}
