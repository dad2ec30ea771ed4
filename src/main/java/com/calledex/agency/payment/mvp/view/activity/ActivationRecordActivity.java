/*
 * Shows the activation records for a customer type and org id passed in by the caller.
 * RouterManager.inject fills those fields from the intent during findViews. Each loadData call
 * then asks the presenter for records, using a customer-type code and a page size of 15. The
 * presenter answers through onRecordsLoaded, which stores the rows and hands them to the base list
 * helper's setListData. Load-more is disabled, while pull-to-refresh uses the shared list layout's
 * refresh view.
 */
package com.calledex.agency.payment.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.payment.bean.ActivationRecodeBean;
import com.calledex.agency.payment.mvp.model.ActivationRecordModel;
import com.calledex.agency.payment.mvp.presenter.ActivationRecordPresenter;
import com.calledex.agency.payment.mvp.view.adapter.ActivationRecordAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.dialog.BaseListPageBinding;

import router.RouterManager;

import contract.ActivationRecordView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/pay/ActivationRecordActivity")
public class ActivationRecordActivity extends LoadHelperActivity<ActivationRecordPresenter, ActivationRecodeBean> implements ActivationRecordView {
    @Autowired
    IUserService userService;
    @Autowired
    String orgId;
    @Autowired
    int customerType;
    BaseListPageBinding binding;

    /**
     * List given to the adapter when it is created; onRecordsLoaded reassigns this field and
     * relies on setListData to update what is shown.
     */
    List<ActivationRecodeBean> records = new ArrayList<>();

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new ActivationRecordAdapter(records);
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
    protected boolean isLoadMoreDisabled() {
        // Returning true tells the base list helper not to request further pages.
        return true;
    }


    @Override
    protected void bindEvents() {
    }

    @Override
    protected void findViews() {
        // Until this inject call, orgId is null and customerType is 0; with no "customerType"
        // extra it stays 0, which loadData sends as "03".
        RouterManager.getInstance().inject(this);
    }

    @Override
    protected void loadData(int index) {
        // customer type 1 and 2 map to "01" and "02", anything else to "03"
        String customerType;
        if (this.customerType == 1) {
            customerType = "01";
        } else if (this.customerType == 2) {
            customerType = "02";
        } else {
            customerType = "03";
        }
        // 15 is the page size; index is the page the base helper asks for, and orgId goes through
        // even when null.
        presenter.loadRecords(customerType, orgId, index, 15);
    }

    @Override
    public void initPresenter() {
        presenter = new ActivationRecordPresenter(new ActivationRecordModel(), this);
    }

    @Override
    public void showError(String errorMessage) {
        // Errors from the contract's showError go to the helper's showError2 display.
        showError2(errorMessage);
    }

    @Override
    protected View createContentView() {
        binding = BaseListPageBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    public void onRecordsLoaded(List<ActivationRecodeBean> records) {
        // The field is reassigned before setListData, so later reads of records see the latest
        // result.
        this.records = records;
        setListData(records);
    }

    @Override
    protected String getTitleText() {
        return "激活记录";
    }
}
