/*
 * Extends the shared order-row binding for consumption orders. The base convert runs first, and
 * this class then adds the platform logo, a negative amount, the certificate-authority line and a
 * label listing the balance types used. Taps on that label are routed to the adapter's child-click
 * listener.
 */
package com.calledex.agency.payment.mvp.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.payment.R;
import com.calledex.agency.invoice_module.bean.NotOpenInvoiceBean;
import com.calledex.agency.payment.bean.OrderListBean;

public class ConsumeOrderListAdapter extends OrderListAdapter {

    @Override
    protected void convert(BaseViewHolder holder, OrderListBean item) {
        // The base class sets the title, time, user name and dividers, so it must run before the
        // fields below are overridden.
        super.convert(holder, item);
        ImageView img_logo = holder.getView(R.id.iv_logo);
        // Loads the logo with corners rounded by a radius of 10, showing the placeholder until the
        // image arrives.
        Glide.with(mContext)
                .load(item.getPlatformLogoUrl())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.org_logo_placeholder)
                        .transform(new RoundedCorners(10)))
                .into(img_logo);
        // Prefixes a minus sign: a pay amount of "12.50" is shown as "-12.50".
        holder.setText(R.id.tv_amount, String.format("-%s", item.getPayAmount()));
        holder.setGone(R.id.tv_ca_name, true);
        // Joins the mark and the CA organisation names with two spaces; null names become an empty
        // string, so the line never reads "null".
        holder.setText(R.id.tv_ca_name, item.getMark() + "  " + (item.getCaOrgNames() == null ? "" : item.getCaOrgNames()));
        //判断余额类型
        String s = "";
        //当有多个余额类型,或者唯一的余额类型不是01时显示余额类型
        if (item.getPayDetailList() != null && (item.getPayDetailList().size() > 1 || (item.getPayDetailList().size() == 1 && !"01".equals(item.getPayDetailList().get(0).getBalanceType())))) {
            holder.setVisible(R.id.tv_type, true);
            // The descriptions are joined with " / ": two details described as A and B give "A /
            // B".
            StringBuilder sb = new StringBuilder();
            for (NotOpenInvoiceBean.PayDetailListBean payDetailListBean : item.getPayDetailList()) {
                if (sb.length() > 0) {
                    sb.append(" / ");
                }
                sb.append(payDetailListBean.getBalanceTypeDesc());
            }
            s = sb.toString();
            holder.setText(R.id.tv_type, s);
        } else {
            holder.setVisible(R.id.tv_type, false);
        }
        // Registered on every bind, even when the label is hidden, so the child-click listener
        // receives taps on it whenever it is visible.
        holder.addOnClickListener(R.id.tv_type);
    }
}
