/*
 * Shows a paged list of certificate authorizations that can be filtered and revoked. The search
 * callbacks and setSearchParams store filter values in fields and then call reload. loadData
 * passes those fields, plus the orgId and cert_data read in bindViews, to the presenter. Results
 * come back through showCertAuths into onDataLoaded. Tapping revoke on an adapter row reaches
 * revoke, which calls the presenter's revoke request.
 */
package com.calledex.agency.cert.mvp.view.fragment;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.cert.bean.CertAuthBean;
import com.calledex.agency.cert.mvp.adapter.CertAuthAdapter;
import com.calledex.agency.cert.mvp.model.CertAuthModel;
import com.calledex.agency.cert.mvp.presenter.CertAuthPresenter;
import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import app.contract.CertAuthView;

import app.ui.dialog.BaseListPageBinding;

public class CertAuthFragment extends BaseRecordSearchFragment<CertAuthPresenter, CertAuthBean>
        implements CertAuthView, CertAuthAdapter.RevokeListener {

    private String orgId;
    private CertListBean certData;
    private String issuerName;

    /**
     * Filter values read by loadData; each starts as an empty string until a callback or
     * setSearchParams replaces it.
     */
    private String certType = "";
    private String certStatus = "";
    private String keyword = "";

    BaseListPageBinding binding;

    @Override
    public void onKeywordChanged(String keyword) {
        this.keyword = keyword;
        reloadData();
    }

    private void reloadData() {
        reload();
    }

    @Override
    public void onKeywordCleared() {
        // Null rather than empty: loadData tests the keyword with TextUtils.isEmpty, which treats
        // both the same, so clearing restores the status filter.
        this.keyword = null;
        reloadData();
    }

    @Override
    public void onSearchSubmit() {
        // Submitting only shows a loading indicator; the list is reloaded by the keyword callbacks
        // and setSearchParams, not here.
        showLoading3();
    }

    @Override
    public void showCertAuths(List<CertAuthBean> list) {
        onDataLoaded(list);
    }

    /**
     * Replaces all five filters at once and reloads. The typed keyword is kept, so while it is
     * non-empty the new certStatus has no effect in loadData.
     */
    public void setSearchParams(String searchKeyword, String searchCertNo, String certStatus, String certType, String issuerName) {

        this.searchKeyword = searchKeyword;
        this.searchCertNo = searchCertNo;
        this.certType = certType;
        this.certStatus = certStatus;
        this.issuerName = issuerName;

        reloadData();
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
    public void initData() {
        super.initData();
    }

    @Override
    public void initPresenter() {
        presenter = new CertAuthPresenter(new CertAuthModel(), this);
    }

    @Override
    protected BaseQuickAdapter<CertAuthBean, BaseViewHolder> createAdapter() {
        CertAuthAdapter adapter = new CertAuthAdapter();
        adapter.setRevokeListener(this);
        return adapter;
    }

    @Override
    protected void bindViews() {
        // loadData dereferences certData, so the arguments must carry cert_data before the first
        // load.
        certData = (CertListBean) getArguments().getSerializable("cert_data");
        orgId = getArguments().getString("orgId");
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
    public void showAuthEmpty() {
        dismissLoading();

        // When the authorization list is empty, the loading indicator is dismissed and the list is
        // reloaded.
        reload();
    }

    @Override
    protected void loadData(int page) {
        // The status filter is ignored while a keyword search is active
        String status = TextUtils.isEmpty(keyword) ? certStatus : null;
        // Example: keyword "abc" with certStatus "1" sends status null and keyword "abc"; an empty
        // keyword sends status "1".
        presenter.queryCertAuthList(certData.getCaOrgType(), orgId, page, searchKeyword, searchCertNo, status, keyword, issuerName);
    }

    @Override
    public void revoke(String certId) {
        // The dialog is shown before the request so the user sees progress while the revoke for
        // this orgId and certId runs.
        showLoadingDialog("正在收回");
        presenter.revokeCertAuth(orgId, certId);
    }
}
