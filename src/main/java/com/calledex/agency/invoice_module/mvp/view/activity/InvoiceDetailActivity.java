/*
 * Read-only invoice detail screen reached through the "/invoice/InvoiceDetailActivity" route.
 * initView injects invoiceId from the intent, initData asks the presenter to load that invoice,
 * and showInvoiceDetail fills the views, revealing optional rows only when their value is present.
 * The loaded email is kept so that the resend action can pass it, with invoiceId, to the
 * send-email route. The order-info row passes invoiceId to the order-list route.
 */
package com.calledex.agency.invoice_module.mvp.view.activity;

import app.invoice.InvoiceDetailView;
import app.invoice.binding.ActivityInvoiceDetailBinding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.invoice_module.bean.InvoiceDetailBean;
import com.calledex.agency.invoice_module.mvp.model.InvoiceDetailModel;
import com.calledex.agency.invoice_module.mvp.presenter.InvoiceDetailPresenter;

import router.RouterManager;

@Route(path = "/invoice/InvoiceDetailActivity")
public class InvoiceDetailActivity extends BaseMvpActivity<InvoiceDetailPresenter> implements InvoiceDetailView {

    @Autowired
    String invoiceId;

    ActivityInvoiceDetailBinding binding;


    private void openOrderList(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("invoiceId", invoiceId);
        RouterManager.getInstance().build("/invoice/OrderListActivity").with(bundle).navigation();
    }

    private void openSendEmail(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("invoiceId", invoiceId);
        bundle.putString("email", email);
        RouterManager.getInstance().build("/invoice/SendEmailActivity").with(bundle).navigation();
    }

    /**
     * Empty until showInvoiceDetail runs, so a resend tap before the detail loads passes an empty
     * email.
     */
    String email="";

    @Override
    public void initData() {
        // invoiceId must already have been injected by initView for the right invoice to be
        // requested.
        presenter.loadInvoiceDetail(invoiceId);
    }

    @Override
    public void initView() {
        RouterManager.getInstance().inject(this);
    }

    @Override
    public void initPresenter() {
        presenter = new InvoiceDetailPresenter(new InvoiceDetailModel(), this);
    }

    @Override
    public void setListeners() {
        binding.rlOrderInfo.setOnClickListener(this::openOrderList);
        binding.resend.setOnClickListener(this::openSendEmail);
    }

    @Override
    protected View createContentView() {
        binding = ActivityInvoiceDetailBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    public void showInvoiceDetail(InvoiceDetailBean data) {
        email = data.email;

        binding.invoiceTitle.setText(data.invoiceTitle);
        // taxNumber and mark use String.isEmpty, so unlike the TextUtils checks they expect
        // non-null values.
        if (!data.taxNumber.isEmpty()) {
            binding.lineNum.setVisibility(View.VISIBLE);
        }

        binding.invoiceNum.setText(data.taxNumber);
        binding.invoiceCreateTime.setText(data.createTime);
        // The amount is shown as-is after the yuan sign, e.g. 120.5 becomes "¥120.5".
        binding.invoiceAmount.setText("¥" + data.invoiceAmount);

        if (!TextUtils.isEmpty(data.bankName)) {
            binding.llBank.setVisibility(View.VISIBLE);
            binding.invoiceBank.setText(data.bankName);
        }
        if (!TextUtils.isEmpty(data.bankAccount)) {
            binding.llAccount.setVisibility(View.VISIBLE);
            binding.invoiceAccount.setText(data.bankAccount);
        }
        if (!data.mark.isEmpty()) {
            binding.llMark.setVisibility(View.VISIBLE);
            binding.invoiceMark.setText(data.mark);
        }
        if (!TextUtils.isEmpty(data.address)) {
            binding.llAddress.setVisibility(View.VISIBLE);
            binding.invoiceAddress.setText(data.address);
        }
        if (!TextUtils.isEmpty(data.telephoneNum)) {
            binding.llPhone.setVisibility(View.VISIBLE);
            binding.invoicePhone.setText(data.telephoneNum);
        }

        binding.invoiceMail.setText(data.email);
        // The order count is placed inside a fixed sentence, e.g. an orderCount of 3 reads as one
        // invoice covering 3 orders.
        binding.tvOrderInfo.setText("1张发票，含" + data.orderCount + "个消费订单");
        // Shows the earliest and latest payment callback times as a range.
        binding.tvOrderDate.setText(data.minPayCallbackTime + " 至 " + data.maxPayCallbackTime);
        String invoiceStatus = "";
        // An unknown status code leaves the label empty.
        switch (data.useStatus) {
            case "02":
                invoiceStatus = "开具失败";
                break;
            case "00":
                invoiceStatus = "暂存";
                break;
            case "01":
                invoiceStatus = "已开具";
                break;
            default:
                break;
        }
        binding.invoiceStatus.setText(invoiceStatus);
    }
}
