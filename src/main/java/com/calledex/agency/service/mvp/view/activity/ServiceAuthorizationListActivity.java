/*
 * Lists the user's authorized services in a pull-to-refresh list built on LoadHelperActivity.
 * loadData asks the presenter for the service list, and the presenter delivers it to
 * showServiceList, which passes it to setListData. The presenter and view contract are shared with
 * the detail screen. onResumeLoad reloads the first page whenever it is called with isPause false.
 */
package com.calledex.agency.service.mvp.view.activity;

import android.view.View;

import app.ui.dialog.BaseListPageBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.service.bean.ServiceListBean;
import com.calledex.agency.service.mvp.model.ServiceAuthModel;
import com.calledex.agency.service.mvp.presenter.ServiceAuthPresenter;
import com.calledex.agency.service.mvp.view.adapter.ServiceAuthGrantAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import contract.ServiceAuthView;

import java.util.List;

/**
 * 服务授权列表界面
 */
@Route(path = "/public/ServiceAuthorizationListActivity")
public class ServiceAuthorizationListActivity
        extends LoadHelperActivity<ServiceAuthPresenter, ServiceListBean>
        implements ServiceAuthView{

    BaseListPageBinding binding;

    @Override
    protected View createContentView() {
        binding = BaseListPageBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected String getTitleText() {
        return "服务授权";
    }

    @Override
    protected BaseQuickAdapter<ServiceListBean, BaseViewHolder> createAdapter() {
        return new ServiceAuthGrantAdapter();
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void loadData(int page) {
        // page is ignored, because the presenter always loads the full list.
        presenter.loadServiceList();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public void showServiceList(List<ServiceListBean> serviceList) {
        setListData(serviceList);
    }

    @Override
    public void onAuthorizationRemoved() {

    }

    @Override
    public void onResumeLoad(boolean isPause) {
        super.onResumeLoad(isPause);
        // Reloads page one each time the base reports a resume with isPause false, so the list is
        // fetched again rather than kept.
        if (!isPause) {
            reloadFirstPage();
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initPresenter() {
        // No inject call is needed here, because this class has no routed fields.
        presenter = new ServiceAuthPresenter(new ServiceAuthModel(), this);
    }
}
