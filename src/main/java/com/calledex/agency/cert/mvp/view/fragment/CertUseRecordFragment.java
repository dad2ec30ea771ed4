/*
 * Shows paged certificate usage records for the organization passed in the arguments, filtered by
 * a typed keyword and by values set through setSearchParams. initView reads orgId and cert_data
 * before delegating to the base initView. The search callbacks store the keyword and call reload.
 * loadData sends all filters to queryCertRecords, and the results return through showCertRecords
 * into onDataLoaded.
 */
package com.calledex.agency.cert.mvp.view.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.cert.bean.CertRecordBean;
import com.calledex.agency.cert.mvp.adapter.AdapterCertUseRecord;
import com.calledex.agency.cert.mvp.model.CertRecordModel;
import com.calledex.agency.cert.mvp.presenter.CertRecordPresenter;
import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import app.contract.CertRecordView;

import app.ui.dialog.BaseListPageBinding;

public class CertUseRecordFragment extends BaseRecordSearchFragment<CertRecordPresenter, CertRecordBean>
        implements CertRecordView {

    BaseListPageBinding binding;

    private String orgId;
    private CertListBean certData;
    String keyword = "";
    String certStatus = "";

    public static CertUseRecordFragment newInstance() {
        return new CertUseRecordFragment();
    }

    @Override
    public void onKeywordChanged(String keyword) {
        this.keyword = keyword;
        reload();
    }

    @Override
    public void onKeywordCleared() {
        // Null is passed straight to the presenter as the keyword, since loadData does no
        // emptiness check here, unlike CertAuthFragment.
        this.keyword = null;
        reload();
    }

    @Override
    public void onSearchSubmit() {
        // Only shows a loading indicator; reloading happens in the keyword callbacks and
        // setSearchParams.
        showLoading3();
    }


    /**
     * Maps filterType into certStatus, certSubjectType into searchKeyword and time into
     * searchCertNo, then reloads with those values.
     */
    public void setSearchParams(String certSubjectType, String time, String filterType, String searchContent) {

        this.certStatus = filterType;
        this.searchKeyword = certSubjectType;
        this.searchCertNo = time;

        reload();

    }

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
    public void initView() {
        // The arguments are read before super.initView so that they are set before any load;
        // loadData dereferences certData, so cert_data must be present.
        certData = (CertListBean) getArguments().getSerializable("cert_data");
        orgId  = getArguments().getString("orgId");

        super.initView();
    }

    @Override
    public void initPresenter() {
        presenter = new CertRecordPresenter(new CertRecordModel(), this);
    }

    @Override
    protected BaseQuickAdapter<CertRecordBean, BaseViewHolder> createAdapter() {
        return new AdapterCertUseRecord(2);
    }

    @Override
    protected void bindViews() {
        getTitleBar().setVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected String getTitleText() {
        return null;
    }


    @Override
    protected void loadData(int page) {
        // The value stored as certStatus, which came from filterType, travels in the argument
        // after keyword, beside searchKeyword and searchCertNo.
        String _certType = certStatus;
        // Requests pages of 15 records using the given page number, the orgId argument and the org
        // type taken from cert_data.
        presenter.queryCertRecords(page, 15, 0, orgId, null, certData.getCaOrgType(), "00", null,
                null, keyword, _certType, null, searchKeyword,searchCertNo , "00");
    }

    @Override
    public void showCertRecords(List<CertRecordBean> list) {
        onDataLoaded(list);

    }


    @Override
    public void showFilters(List<FilterConditionBean> filters) {
    }

}
