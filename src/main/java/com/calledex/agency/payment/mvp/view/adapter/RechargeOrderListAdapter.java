/*
 * Extends the shared order-row binding for top-up orders. It adds a circle-cropped head portrait,
 * an unsigned amount, and a flag for the CA-name line that is the opposite of the consumption
 * variant's.
 */
package com.calledex.agency.payment.mvp.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.payment.R;
import com.calledex.agency.payment.bean.OrderListBean;

public class RechargeOrderListAdapter extends OrderListAdapter {


    @Override
    protected void convert(BaseViewHolder holder, OrderListBean item) {
        // Runs the shared binding first, so the fields below override anything it set.
        super.convert(holder, item);
        ImageView img_logo = holder.getView(R.id.iv_logo);
        Glide.with(mContext)
                .load(item.getOrderHeadPortrait())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.icon_header)
                        .transform(new CircleCrop()))
                .into(img_logo);
        // Unlike the consumption rows, the amount is shown as is, with no minus sign.
        holder.setText(R.id.tv_amount, item.getPayAmount());
        holder.setGone(R.id.tv_ca_name, false);
    }
}
