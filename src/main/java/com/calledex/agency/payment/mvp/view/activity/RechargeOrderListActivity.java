/*
 * Recharge-order version of the paged order list. It supplies the recharge adapter, title and
 * summary label, and for each page asks the presenter for either the unit's orders or the personal
 * orders, passing the parent's selectedMonth and lastItemMonth.
 */
package com.calledex.agency.payment.mvp.view.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.payment.bean.OrderListBean;
import com.calledex.agency.payment.mvp.view.adapter.RechargeOrderListAdapter;

@Route(path = "/pay/RechargeOrderListActivity")
public class RechargeOrderListActivity extends PayOrderActivity {

    @Override
    protected BaseQuickAdapter<OrderListBean, BaseViewHolder> createAdapter() {
        return new RechargeOrderListAdapter();
    }

    @Override
    protected void loadData(int page) {
        // Only customerType 2 is treated as a unit and also sends orgId. Any other value, such as
        // the 1 sent by the personal account page, loads personal orders.
        if (customerType == 2) {
            presenter.loadOrgRechargeOrders(page, orgId, selectedMonth, lastItemMonth);
        } else {
            presenter.loadRechargeOrders(page, selectedMonth, lastItemMonth);
        }
    }

    @Override
    protected String getTitleText() {
        return "充值明细";
    }

    @Override
    protected String getSummaryLabel() {
        return "充值";
    }
}
