/*
 * Shows a payment confirmation with a type, an amount, a user, an optional unit and a deadline
 * line. Both buttons close the dialog, and the confirm button first calls viewAffirm, which is
 * empty here and public, so a subclass can override it.
 */
package com.calledex.agency.common.dialog;

import app.common.StringUtils;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.calledex.agency.common.dialog.base.BaseDialog;

import app.ui.dialog.PayKeyDialogBinding;

public class KeyDialog extends BaseDialog {

    PayKeyDialogBinding binding;

    public KeyDialog(Context context) {
        super(context);
        // These calls use binding right after super(context), so binding must already be set by
        // then; any field initializer on binding would run after super and overwrite it.
        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        binding.tvAffirm.setOnClickListener(v -> {
            viewAffirm();
            dismiss();
        });
    }

    @Override
    protected View getDialogView() {
        binding = PayKeyDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public void initDialogContent(String typeName, String money, String unit, String userName, String validityTime) {
        binding.tvTypeName.setText(typeName);
        binding.tvMoney.setText(money);
        binding.tvUser.setText(userName);
        // Only validityTime is shown in red, with black text around it; the markup is parsed with
        // the single-argument Html.fromHtml.
        binding.tvValidity.setText(Html.fromHtml("<font color='#000000'>请在</font>" +
                "<font color='#ff0000'>" + validityTime + "</font>" +
                "<font color='#000000'>前进行激活</font>"));
        // An empty unit hides the whole unit row rather than showing a blank label.
        if (StringUtils.isEmpty(unit)) {
            binding.llUnit.setVisibility(View.GONE);
        } else {
            binding.llUnit.setVisibility(View.VISIBLE);
            binding.tvUnit.setText(unit);
        }
    }

    @Override
    protected void initDialog() {

    }

    public void viewAffirm() {

    }
}
