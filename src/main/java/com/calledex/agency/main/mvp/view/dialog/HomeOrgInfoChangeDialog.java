/*
 * Shows a list of SMS messages in a dialog that back presses and outside touches do not close;
 * tapping the confirm text dismisses it. getDialogView inflates the binding and initDialog wires
 * the list and its adapter. showMessages then fills the list and uses the first entry's title as
 * the dialog title, so it relies on both having run first.
 */
package com.calledex.agency.main.mvp.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calledex.agency.common.dialog.base.BaseDialog;
import com.calledex.agency.main.R;
import com.calledex.agency.main.bean.SmsMessageBean;
import com.calledex.agency.main.mvp.view.adapter.HomeSmsMessageAdapter;

import java.util.List;

import main.binding.DialogSmsMessageBinding;

public class HomeOrgInfoChangeDialog extends BaseDialog {


    private DialogSmsMessageBinding binding;

    private HomeSmsMessageAdapter adapter;

    public HomeOrgInfoChangeDialog(Context context) {
        super(context);
    }

    /**
     * Replaces the adapter's whole data set. Calling this before initDialog would reach a null
     * adapter.
     */
    public void showMessages(List<SmsMessageBean.SmsInfoDataBean> smsInfoDataBeanList) {
        adapter.setNewData(smsInfoDataBeanList);
        // An empty list leaves the previous title in place, although the list itself is still
        // replaced.
        if (smsInfoDataBeanList.size() > 0) {
            binding.titleText.setText(smsInfoDataBeanList.get(0).getMsgTitle());
        }
    }

    @Override
    protected View getDialogView() {
        binding = DialogSmsMessageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initDialog() {
        // Together with the next line, the dialog stays open until the confirm text is tapped.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.messageList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeSmsMessageAdapter(R.layout.item_sms_message);
        binding.messageList.setAdapter(adapter);
        binding.confirmText.setOnClickListener(view -> dismiss());
    }
}
