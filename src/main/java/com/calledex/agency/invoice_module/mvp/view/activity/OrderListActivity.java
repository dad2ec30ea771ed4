/*
 * Shows a paged, refreshable list of the orders for one invoice, and opens a payment-breakdown
 * dialog when a row's tv_type label is tapped. findViews injects invoiceId from the route extras,
 * and loadData passes it with the requested page to OrderListPresenter. The presenter returns each
 * page through showOrderInfos, which hands it to setListData. Rows are drawn by OrderListAdapter,
 * and that adapter registers tv_type as the child view this screen listens on.
 */
package com.calledex.agency.invoice_module.mvp.view.activity;

import android.view.View;

import app.ui.dialog.BaseListPageBinding;
import app.invoice.OrderInfoView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.invoice_module.R;
import com.calledex.agency.invoice_module.bean.OrderInfoBean;
import com.calledex.agency.invoice_module.mvp.model.OrderListModel;
import com.calledex.agency.invoice_module.mvp.presenter.OrderListPresenter;
import com.calledex.agency.invoice_module.mvp.view.adapter.OrderListAdapter;
import com.calledex.agency.invoice_module.mvp.view.dialog.ConsumeDetailDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

@Route(path = "/invoice/OrderListActivity")
public class OrderListActivity extends LoadHelperActivity<OrderListPresenter, OrderInfoBean>
        implements OrderInfoView {
    BaseListPageBinding binding;
    @Autowired
    String invoiceId;

    @Override
    public void initPresenter() {
        presenter = new OrderListPresenter(new OrderListModel(), this);
    }

    @Override
    protected View createContentView() {
        binding = BaseListPageBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected BaseQuickAdapter<OrderInfoBean, BaseViewHolder> createAdapter() {
        return new OrderListAdapter();
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected String getTitleText() {
        return "订单详情";
    }

    @Override
    protected void loadData(int page) {
        // Every page request carries the invoiceId filled in by findViews, so the injection must
        // run before the first load, or the request goes out with a null id.
        presenter.loadOrderList(page, 15, 0, invoiceId);
    }

    @Override
    protected void findViews() {
        // Fills invoiceId from the "invoiceId" extra; if the route omits it, the field stays null.
        ARouter.getInstance().inject(this); // 依赖注入
    }

    @Override
    protected void bindEvents() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if(viewId == R.id.tv_type){  // 订单详情
                    // OrderListAdapter makes tv_type invisible for rows without a mixed or
                    // non-"01" pay breakdown, so only rows that show a breakdown label open the
                    // dialog.
                    if(view.getVisibility()==View.VISIBLE){
                        OrderInfoBean item = (OrderInfoBean) adapter.getItem(position);
                        if(item != null){
                            // A null item at the tapped position opens nothing; otherwise the
                            // dialog gets that row's payDetailList and payAmount.
                            new ConsumeDetailDialog(appContext).showDetail(item.payDetailList,item.payAmount);
                        }
                    }

                }
            }
        });
    }

    @Override
    public void showOrderInfos(List<OrderInfoBean> orderInfos) {
        // Presenter callback for a loaded page; the list goes to setListData unchanged.
        setListData(orderInfos);
    }
}
