/*
 * Shows a paged list of frozen-amount entries for an org id supplied by the caller. initPresenter
 * fills orgId from the intent and then creates the presenter. loadData forwards the page index the
 * base list helper asks for. The presenter answers through onDetailsLoaded, which passes the rows
 * to setListData unchanged. This class does not override isLoadMoreDisabled, so paging follows the
 * base class default.
 */
package com.calledex.agency.payment.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.payment.bean.FrozenDetailListBean;
import com.calledex.agency.payment.mvp.model.FrozenDetailModel;
import com.calledex.agency.payment.mvp.presenter.FrozenDetailPresenter;
import com.calledex.agency.payment.mvp.view.adapter.FrozenDetailListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.dialog.BaseListPageBinding;

import router.RouterManager;

import contract.FrozenDetailView;

import java.util.List;

@Route(path = "/pay/FrozenDetailActivity")
public class FrozenDetailActivity extends LoadHelperActivity<FrozenDetailPresenter, FrozenDetailListBean> implements FrozenDetailView {
    BaseListPageBinding binding;
    @Autowired
    String orgId;

    @Override
    protected BaseQuickAdapter<FrozenDetailListBean, BaseViewHolder> createAdapter() {
        return new FrozenDetailListAdapter();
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
        return "冻结明细";
    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void loadData(int index) {
        // orgId is passed on as it stands, null if the extra was absent, along with the base
        // helper's page index.
        presenter.loadFrozenDetails(index, orgId);
    }

    @Override
    public void initPresenter() {
        // Nothing else in this class sets orgId, so without this inject call every request would
        // carry null.
        RouterManager.getInstance().inject(this);
        presenter = new FrozenDetailPresenter(new FrozenDetailModel(), this);
    }

    @Override
    protected View createContentView() {
        binding = BaseListPageBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    public void onDetailsLoaded(List<FrozenDetailListBean> data) {
        // Rows reach the list exactly as received, without the filtering that
        // BalanceDetailActivity applies.
        setListData(data);
    }
}
