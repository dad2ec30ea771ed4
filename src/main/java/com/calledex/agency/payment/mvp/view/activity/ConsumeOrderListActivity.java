/*
 * Adapts the shared pay-order list screen to consumption orders by supplying its own row adapter,
 * title and summary label. customerType decides which presenter query runs. Tapping a row's
 * tv_type view opens a dialog with that order's payment detail list and pay amount.
 */
package com.calledex.agency.payment.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.payment.R;
import com.calledex.agency.payment.bean.OrderListBean;
import com.calledex.agency.payment.mvp.view.adapter.ConsumeOrderListAdapter;
import com.calledex.agency.invoice_module.mvp.view.dialog.ConsumeDetailDialog;

@Route(path = "/pay/ConsumeOrderListActivity")
public class ConsumeOrderListActivity extends PayOrderActivity {

    @Override
    protected BaseQuickAdapter<OrderListBean, BaseViewHolder> createAdapter() {
        return new ConsumeOrderListAdapter();
    }

    @Override
    protected void bindEvents() {
        // The parent's event wiring runs first, and the child-click handler is added after it.
        super.bindEvents();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_type) {
                    // Only a visible tv_type opens the dialog; a null item at the tapped position
                    // is skipped.
                    if (view.getVisibility() == View.VISIBLE) {
                        OrderListBean item = (OrderListBean) adapter.getItem(position);
                        if (item == null) {
                            return;
                        }
                        new ConsumeDetailDialog(appContext).showDetail(item.getPayDetailList(), item.getPayAmount());
                    }
                }
            }
        });
    }

    @Override
    protected void loadData(int index) {
        // customerType 2 uses loadOrgConsumeOrders with orgId; any other value uses
        // loadConsumeOrders without it. selectedMonth and lastItemMonth come from PayOrderActivity
        // and are passed to both queries unchanged.
        if (customerType == 2) {
            presenter.loadOrgConsumeOrders(index, orgId, selectedMonth, lastItemMonth);
        } else {
            presenter.loadConsumeOrders(index, selectedMonth, lastItemMonth);
        }
    }

    @Override
    protected String getTitleText() {
        return "消费明细";
    }

    @Override
    protected String getSummaryLabel() {
        return "消费";
    }


}
