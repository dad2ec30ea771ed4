/*
 * Shows one row per account-balance bean, with the balance type name and the amount. A forward
 * button appears for every balance type except "03". The divider is toggled by the row's absolute
 * position.
 */
package com.calledex.agency.payment.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.payment.R;
import com.calledex.agency.payment.bean.AccountDetailListBean;

public class BalanceDetailAdapter extends BaseQuickAdapter<AccountDetailListBean, BaseViewHolder> {

    /**
     * No list is passed in, so data must be supplied later through the base adapter's data-setting
     * methods.
     */
    public BalanceDetailAdapter() {
        super(R.layout.pay_item_balance_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountDetailListBean item) {
        // The three setters chain because each one returns the same holder.
        helper.setText(R.id.tv_name, item.getBalanceTypeName())
                .setText(R.id.tv_amount, item.getBalance())
                //余额类型为03时不显示跳转按钮
                .setVisible(R.id.btn_next,!"03".equals(item.getBalanceType()));

        // The divider is hidden at position 0 and shown on every other row.
        helper.setGone(R.id.line, helper.getAbsoluteAdapterPosition() != 0);
    }
}
