/*
 * Shows each payment option's amount with a "¥" prefix and marks the row selected from the bean's
 * own flag.
 */
package com.calledex.agency.payment.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.payment.R;
import com.calledex.agency.payment.bean.PayMethodListBean;

public class PayMethodListAdapter extends BaseQuickAdapter<PayMethodListBean, BaseViewHolder> {

    public PayMethodListAdapter() {
        super(R.layout.pay_item_method);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayMethodListBean item) {
        helper.setText(R.id.tv_amount, "¥" + item.getPayAmount());
        // The selected state is kept on the bean, so whatever changes that flag must refresh the
        // row for the change to show.
        helper.itemView.setSelected(item.isSelected());
    }
}
