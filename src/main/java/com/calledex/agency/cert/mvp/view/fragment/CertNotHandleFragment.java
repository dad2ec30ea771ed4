/*
 * Shows a single-page list of certificates not yet handled for one customer type and organization.
 * initPresenter injects the routed orgId and customerType arguments and then builds the presenter.
 * loadData asks the presenter for the list, which returns through showCertListPage into
 * onDataLoaded. Unlike the handled list, rows have no click handling, and an event tagged
 * event_refresh_cert_home triggers a fresh load from page 1.
 */
package com.calledex.agency.cert.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.cert.mvp.adapter.CertNotHandleListAdapter;
import com.calledex.agency.cert.mvp.model.CertNotHandleModel;
import com.calledex.agency.cert.mvp.presenter.CertNotHandlePresenter;
import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.mvp.view.LoadHelperFragment;
import com.calledex.agency.common.widget.GXTitleBar;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import router.RouterManager;

import java.util.List;

import app.contract.CertListViewAlt;

import app.ui.dialog.BaseListPageBinding;

/**
 * 证书列表
 *
 */
@Route(path = "/cert/CertNotHandelFragment")
public class CertNotHandleFragment extends LoadHelperFragment<CertNotHandlePresenter, CertListBean>
        implements CertListViewAlt {

    BaseListPageBinding binding;

    @Autowired
    int customerType;
    @Autowired
    String orgId;

    @Override
    protected View getLayoutView2() {
        binding = BaseListPageBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected LoadingRecyclerView getRecyclerView2() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        // Paging is off because loadData never passes the page to the presenter, so the whole list
        // is fetched in a single request.
        return true;
    }

    @Override
    public void initPresenter() {
        // Arguments are injected before the presenter is created so the first loadData sends the
        // routed customerType and orgId, not 0 and null.
        RouterManager.getInstance().inject(this);
        presenter = new CertNotHandlePresenter(new CertNotHandleModel(), this);
    }

    @Override
    protected void bindViews() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public GXTitleBar createTitleBar() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void showCertListPage(List<CertListBean> list) {
        onDataLoaded(list);
    }

    @Override
    protected BaseQuickAdapter<CertListBean, BaseViewHolder> createAdapter() {
        return new CertNotHandleListAdapter();
    }

    @Override
    protected void onEventReceived(String tag, Bundle data) {
        if ("event_refresh_cert_home".equals(tag)) {
            // Resetting to page 1 keeps the base class paging state in step with a full reload.
            setPage(1);
            loadData(getPage());
        }
    }

    @Override
    protected void loadData(int page) {
        presenter.loadNotHandledCertList(customerType, orgId);
    }

    /**
     * Enables event delivery so the refresh tag in onEventReceived can arrive.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
