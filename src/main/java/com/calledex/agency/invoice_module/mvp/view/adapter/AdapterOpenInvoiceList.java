/*
 * Binds each saved invoice title into an item_open_invoice_list row and labels its title type. The
 * edit icon opens AddInvoiceTitleActivity with every field of that title in the intent extras. A
 * tap elsewhere on the row reports the title to an OnInvoiceSelectedListener. That listener is
 * held in a field set by setListener, so the host must set it before any row can be tapped.
 */
package com.calledex.agency.invoice_module.mvp.view.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.invoice_module.R;
import com.calledex.agency.invoice_module.bean.OpenInvoiceListBean;
import com.calledex.agency.invoice_module.mvp.view.activity.AddInvoiceTitleActivity;

public class AdapterOpenInvoiceList extends BaseQuickAdapter<OpenInvoiceListBean , BaseViewHolder> {

    // 定义内部接口
    public interface OnInvoiceSelectedListener {
        /**
         * Receives the same bean object that the tapped row was bound with.
         */
        void onInvoiceSelected(OpenInvoiceListBean invoice);
    }

    // 默认使用统一的布局类型
    public AdapterOpenInvoiceList() {
        super(R.layout.item_open_invoice_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, OpenInvoiceListBean item) {
        // 设置文本内容
        TextView txtInvName = holder.getView(R.id.tv_name);
        TextView txtInvType = holder.getView(R.id.tv_type);
        ImageView imgInvEdit = holder.getView(R.id.img_edit);

        txtInvName.setText(item.invoiceTitle);
        // Only the exact code "00" gets the enterprise label; every other code falls to the
        // personal/non-enterprise label.
        txtInvType.setText(item.invoiceType.equals("00")?"抬头类型: 企业单位":"抬头类型: 个人/非企业单位");

        imgInvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras use invoice_-prefixed keys: invoice_id identifies the title being
                // edited, and invoice_invoicetype carries the raw type code, not the display
                // label.
                Bundle bundle = new Bundle();
                bundle.putString("invoice_title", item.invoiceTitle);
                bundle.putString("invoice_taxnumber", item.taxNumber);
                bundle.putString("invoice_telephone", item.telephoneNum);
                bundle.putString("invoice_address", item.address);
                bundle.putString("invoice_bank", item.bankName);
                bundle.putString("invoice_account", item.bankAccount);
                bundle.putString("invoice_email", item.email);
                bundle.putString("invoice_mark", item.mark);
                bundle.putString("invoice_invoicetype", item.invoiceType);
                bundle.putString("invoice_id", item.id);
                // mContext is the adapter's context, so the edit screen is started from the list's
                // host.
                mContext.startActivity(new Intent(mContext, AddInvoiceTitleActivity.class).putExtras (bundle));
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onInvoiceSelected(item);
            }
        });

    }

    private OnInvoiceSelectedListener listener;

    public void setListener(OnInvoiceSelectedListener listener) {
        this.listener = listener;
    }
}
