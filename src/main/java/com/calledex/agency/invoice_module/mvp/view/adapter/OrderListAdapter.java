/*
 * Binds one order per item_order row: the payer name with the time, the title, the price with a ¥
 * prefix, an optional CA line, and a balance-type label. Clicks on that label reach the host
 * through the adapter's item-child listener. OrderListActivity uses this adapter and opens the
 * payment breakdown from that label.
 */
package com.calledex.agency.invoice_module.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.invoice_module.R;
import com.calledex.agency.invoice_module.bean.NotOpenInvoiceBean;
import com.calledex.agency.invoice_module.bean.OrderInfoBean;

public class OrderListAdapter extends BaseQuickAdapter<OrderInfoBean , BaseViewHolder> {

    public OrderListAdapter() {
        super(R.layout.item_order);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderInfoBean item) {
        holder.setText(R.id.tvDate , item.realName+"："+item.createTime)
        .setText(R.id.tvTitle , item.orderTitle)
        .setText(R.id.tvPayAmount , "¥"+item.payAmount);
        // tv_ca_name is shown for rows with CA names and hidden for rows without them.
        if (item.caOrgNames!=null&& !item.caOrgNames.isEmpty()){
            holder.setGone(R.id.tv_ca_name,true);
            // Inside this branch caOrgNames is non-null, so the text is mark, two spaces, then the
            // names.
            holder.setText(R.id.tv_ca_name,item.mark+"  "+(item.caOrgNames==null?"":item.caOrgNames));
        }else{
            holder.setGone(R.id.tv_ca_name,false);
        }
        // Shown for two or more pay details, or for one detail whose balance type is not "01",
        // with the descriptions joined by " / "; otherwise the label is made invisible, which
        // OrderListActivity checks before opening its dialog.
        if(item.getPayDetailList()!=null
                &&(item.getPayDetailList().size()>1
                ||item.getPayDetailList().size()==1
                &&!"01".equals(item.getPayDetailList().get(0).getBalanceType()))){
            holder.setVisible(R.id.tv_type, true);

            StringBuilder balanceTypeText = new StringBuilder();
            for (NotOpenInvoiceBean.PayDetailListBean balance
                    : item.getPayDetailList()) {
                if (balanceTypeText.length() > 0) {
                    balanceTypeText.append(" / ");
                }
                balanceTypeText.append(balance.getBalanceTypeDesc());
            }
            holder.setText(R.id.tv_type, balanceTypeText.toString());
        }else{
            holder.setVisible(R.id.tv_type, false);
        }

        // Registers tv_type for the item-child click listener that OrderListActivity.bindEvents
        // sets.
        holder.addOnClickListener(R.id.tv_type);
    }
}
