/*
 * Shows one organisation's application records as a refreshable list with load-more turned off,
 * and opens a review-schedule screen for a tapped record. initPresenter injects orgId from the
 * intent extras and builds the presenter. findViews and loadData both rely on that presenter and
 * on orgId. Replies come back through showOrgDetails, which caches the organisation, and
 * showApplyRecords, which hands the list to the base class. Taps do nothing until the organisation
 * details have arrived.
 */
package com.calledex.agency.cert.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import app.contract.OrgView;
import app.ui.dialog.BaseListPageBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.cert.mvp.adapter.ApplyCertRecordAdapter;
import com.calledex.agency.cert.mvp.model.ApplyCertRecordModel;
import com.calledex.agency.cert.mvp.presenter.ApplyCertRecordPresenter;
import com.calledex.agency.common.bean.ApplyOrgRecordBean;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 申请记录列表
 */
@Route(path = "/cert/ApplyCertRecordActivity")
public class ApplyCertRecordActivity extends LoadHelperActivity<ApplyCertRecordPresenter, ApplyOrgRecordBean> implements OrgView {

    BaseListPageBinding binding2;

    @Autowired
    String orgId;
    /**
     * Null until showOrgDetails runs. openReviewSchedule reads its id, name, manager name and
     * phone.
     */
    OrgDetailsBean orgDetails;

    @Override
    protected void findViews() {
        // Asks for the organisation details once, at view setup. The reply fills orgDetails.
        presenter.queryOrgDetails(orgId);
    }

    @Override
    protected void loadData(int page) {
        // The page argument is not used: every load, including a pull-to-refresh, asks for the
        // whole record list of orgId. This matches isLoadMoreDisabled returning true.
        presenter.queryOrgRecords(orgId);
    }

    @Override
    public void initPresenter() {
        // Injection must come before the presenter is used, because the queries pass orgId.
        ARouter.getInstance().inject(this);
        presenter = new ApplyCertRecordPresenter(new ApplyCertRecordModel(), this);
    }

    @Override
    public void showOrgDetails(OrgDetailsBean result) {
        orgDetails = result;
    }

    @Override
    public void showApplyRecords(List<ApplyOrgRecordBean> result) {
        setListData(result);
    }

    /**
     * 点击事件
     */
    @Override
    protected void bindEvents() {
        adapter.setOnItemClickListener(this::openReviewSchedule);
    }

    @Override
    protected View createContentView() {
        binding2 = BaseListPageBinding.inflate(getLayoutInflater());
        return binding2.getRootView();
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    protected BaseQuickAdapter<ApplyOrgRecordBean, BaseViewHolder> createAdapter() {
        return new ApplyCertRecordAdapter();
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding2.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding2.refreshLayout;
    }

    @Override
    protected String getTitleText() {
        return "申请记录";
    }

    private void openReviewSchedule(BaseQuickAdapter adapter, View view, int position) {
        if (orgDetails == null) {
            return;
        }
        // Starts from this screen's own launch extras, so the review screen also gets everything
        // this screen was started with. The keys below are added to that bundle or replace
        // existing ones.
        Bundle bundle = getIntent().getExtras();
        bundle.putString("orgId", orgDetails.orgId);
        bundle.putString("orgName", orgDetails.orgName);
        bundle.putString("orgManageName", orgDetails.manageName);
        bundle.putString("manager_phone", orgDetails.telephoneNum);
        // The tapped record is looked up by its adapter position and sent as a Serializable.
        bundle.putSerializable("recordBean", this.adapter.getItem(position));
        bundle.putBoolean("isFromUnitDetail", false);
        ARouter.getInstance().build("/org/ReviewScheduleActivity").with(bundle).navigation();
    }

}
