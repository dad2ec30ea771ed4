/*
 * Paged list of invoice records. findViews injects userService and reads orgId and isOrg from the
 * extras. loadData then asks the presenter for a page of 15 records using those values. The
 * presenter answers through showOpenedInvoices, which hands the list to the base class, or through
 * showOpenedInvoiceError, which shows the message in the recycler view. onResume reloads from the
 * first page each time the screen returns to the foreground.
 */
package com.calledex.agency.invoice_module.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import app.invoice.OpenedInvoiceView;
import app.ui.dialog.BaseListPageBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.invoice_module.bean.OpenedInvoiceBean;
import com.calledex.agency.invoice_module.mvp.model.InvoiceRecordModel;
import com.calledex.agency.invoice_module.mvp.presenter.InvoiceRecordPresenter;
import com.calledex.agency.invoice_module.mvp.view.adapter.InvoiceRecordAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import router.RouterManager;

public class InvoiceRecordActivity extends LoadHelperActivity<InvoiceRecordPresenter, OpenedInvoiceBean> implements OpenedInvoiceView {
    /**
     * These defaults keep loadData usable when the screen opens without extras.
     */
    private boolean isOrg = false;
    private String orgId = "";


    BaseListPageBinding binding;

    @Autowired
    IUserService userService;

    @Override
    protected String getTitleText() {
        return "开票记录";
    }

    @Override
    protected BaseQuickAdapter<OpenedInvoiceBean, BaseViewHolder> createAdapter() {
        return new InvoiceRecordAdapter();
    }

    @Override
    protected void bindEvents() {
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
    public void initData() {

    }

    @Override
    protected void findViews() {
        RouterManager.getInstance().inject(this);
        Bundle extras = getIntent().getExtras();
        if(null != extras) {
            // Bundle.getString returns null for a missing key, which replaces the empty default.
            orgId = extras.getString("orgId");
            isOrg = extras.getBoolean("isOrg", false);
        }

    }

    @Override
    protected void loadData(int pageNum) {
        // isOrg true sends "00" and false sends "01"; the page size is fixed at 15, and the
        // remaining arguments are constants.
        presenter.loadInvoiceRecords(pageNum,15,"01",isOrg?"00":"01",orgId,null,"");
    }

    @Override
    public void initPresenter() {
        presenter = new InvoiceRecordPresenter(new InvoiceRecordModel(), this);
    }

    @Override
    public void showOpenedInvoiceError(String errorMessage) {
        getLoadingRecyclerView().showError(errorMessage);
    }

    @Override
    public void showOpenedInvoices(List<OpenedInvoiceBean> datas) {
        setListData(datas);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume restarts the list from page one, so returning from another screen shows
        // fresh data.
        reloadFirstPage();
    }

    @Override
    protected View createContentView() {
        binding = BaseListPageBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }
}
