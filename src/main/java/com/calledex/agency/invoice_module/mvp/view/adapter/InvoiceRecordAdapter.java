/*
 * Shows issued invoices as rows of creation time, amount and a fixed "已开具" status, and routes taps
 * through ARouter. A row tap opens the invoice detail screen, and the resend button opens
 * SendEmailActivity. Both routes pass the id under "invoiceId"; the resend route also passes
 * "email", matching the keys SendEmailActivity injects.
 */
package com.calledex.agency.invoice_module.mvp.view.adapter;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.invoice_module.R;
import com.calledex.agency.invoice_module.bean.OpenedInvoiceBean;

public class InvoiceRecordAdapter extends BaseQuickAdapter<OpenedInvoiceBean , BaseViewHolder> {
    public InvoiceRecordAdapter() {
        super(R.layout.item_invoice_record);
    }
    @Override
    protected void convert(BaseViewHolder holder, OpenedInvoiceBean item) {
        holder.setText(R.id.tvDate , item.createTime);
        holder.setText(R.id.tvInvoiceAmount , item.invoiceAmount);
        holder.setText(R.id.tvUseStatus , "已开具");
        // Both listeners are replaced on every bind, so a recycled row always navigates for the
        // item it currently shows.
        holder.itemView.setOnClickListener(view -> openInvoiceDetail(item, view));
        holder.getView(R.id.resend).setOnClickListener(view -> resendInvoiceEmail(item, view));
    }

    private static void openInvoiceDetail(OpenedInvoiceBean item, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("invoiceId", item.id);
        // 发票详情
        Postcard postcard = ARouter.getInstance().build("/invoice/InvoiceDetailActivity");
        postcard.with(bundle).navigation();
    }

    private static void resendInvoiceEmail(OpenedInvoiceBean item, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("invoiceId", item.id);
        // item.email becomes the prefilled address on the resend screen, where the user may edit
        // it before sending.
        bundle.putString("email", item.email);
        // 重发邮箱
        Postcard postcard = ARouter.getInstance().build("/invoice/SendEmailActivity");
        postcard.with(bundle).navigation();
    }
}
