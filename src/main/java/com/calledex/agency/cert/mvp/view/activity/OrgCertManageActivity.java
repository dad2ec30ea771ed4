/*
 * Lists one organisation's certificates using LoadHelperActivity's list handling. This class
 * supplies the views, the adapter, the empty state and loadData. The presenter answers through
 * showSearchResult, which hands the rows to setListData. A row click opens OrgCertRecordActivity
 * with the organisation id and the clicked certificate.
 */
package com.calledex.agency.cert.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.cert.R;
import com.calledex.agency.cert.mvp.adapter.OrgCertManageAdapter;
import com.calledex.agency.cert.mvp.model.OrgCertManageModel;
import com.calledex.agency.cert.mvp.presenter.OrgCertManagePresenter;
import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import app.contract.CertSearchView;
import app.ui.dialog.BaseListPageBinding;

/**
 * 管理证书: an organisation's certificates as its manager sees them; a row opens its
 * authorization and use records.
 */
@Route(path = "/cert/OrgCertManageActivity")
public class OrgCertManageActivity extends LoadHelperActivity<OrgCertManagePresenter, CertListBean> implements CertSearchView {

    BaseListPageBinding binding;

    @Autowired
    String orgId;

    @Override
    protected String getTitleText() {
        return "管理证书";
    }

    @Override
    protected View createContentView() {
        binding = BaseListPageBinding.inflate(getLayoutInflater());
        // createContentView must run before getLoadingRecyclerView and getRefreshLayout, which
        // read their views from this binding.
        return binding.getRootView();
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
    protected void bindEvents() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // "orgId" and "cert_data" are the keys OrgCertRecordActivity reads. That screen
                // also passes the whole bundle on to both of its tab fragments as their arguments.
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                bundle.putSerializable("cert_data", (CertListBean) adapter.getItem(position));
                ARouter.getInstance().build("/cert/OrgCertRecordActivity").with(bundle).navigation();
            }
        });
    }

    @Override
    protected void findViews() {
        // Only sets the image and text shown when the list comes back empty.
        showEmptyState(R.mipmap.img_page_empty, R.string.no_cert);
    }

    @Override
    protected BaseQuickAdapter<CertListBean, BaseViewHolder> createAdapter() {
        return new OrgCertManageAdapter();
    }

    /**
     * The organisation's whole list comes in one request.
     */
    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    protected void loadData(int pageIndex) {
        // pageIndex is not used: every load, first or refresh, requests the whole list for orgId.
        presenter.loadOrgCerts(orgId);
    }

    @Override
    public void initPresenter() {
        // orgId is injected from the intent before the presenter is built, so loadData sends the
        // injected value.
        ARouter.getInstance().inject(this);
        presenter = new OrgCertManagePresenter(new OrgCertManageModel(), this);
    }

    @Override
    public void showSearchResult(List<CertListBean> list) {
        setListData(list);
    }
}
