/*
 * Lists voided seals page by page, 15 per request, in one of two modes chosen by an optional orgId
 * extra. Without orgId, the presenter queries personal seal history, and tapping a row opens that
 * seal's use record. With orgId, it queries that organisation's history, and tapping a row opens
 * SealLicenseLoggingActivity with the row bean, the orgId and a fixed status string. Results come
 * back through showSelectedOrgs.
 */
package com.calledex.agency.seal.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.ui.dialog.BaseListPageBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.seal.bean.SealOrgBean;
import com.calledex.agency.seal.mvp.model.PersonalSealHistoryModel;
import com.calledex.agency.seal.mvp.presenter.PersonalSealHistoryPresenter;
import com.calledex.agency.seal.mvp.view.adapter.PersonalSealHistoryAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import router.RouterManager;

import seal.view.SealOrgSelectView;

public class PersonalSealHistoryActivity extends LoadHelperActivity<PersonalSealHistoryPresenter, SealOrgBean>
        implements SealOrgSelectView {
    BaseListPageBinding binding;
    PersonalSealHistoryAdapter historyAdapter;
    /**
     * Empty means personal mode; a non-empty value from the intent switches the queries, the
     * adapter and row taps over to that organisation.
     */
    private String orgId = "";

    @Override
    protected BaseQuickAdapter<SealOrgBean, BaseViewHolder> createAdapter() {
        return historyAdapter;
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
    protected void findViews() {

    }

    @Override
    protected void bindEvents() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (!TextUtils.isEmpty(orgId)) {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(appContext, SealLicenseLoggingActivity.class);
                    bundle.putSerializable("orgInfo", adapter.getItem(i));
                    bundle.putString("orgId", orgId);
                    bundle.putString("bundle_seal_status", "00");
                    appContext.startActivity(intent.putExtras(bundle));
                } else {
                    // 查看使用记录
                    Bundle bundle = new Bundle();
                    bundle.putString("sealId", adapter.getItem(i).getSealId());
                    RouterManager.getInstance().build("/seal/PersonSealUseRecordActivity").with(bundle).navigation();
                }
            }
        });
    }

    @Override
    protected void loadData(int pageIndex) {
        if (TextUtils.isEmpty(orgId)) {
            // Both queries ask for 15 rows per page, at the requested pageIndex.
            presenter.queryPersonSealHistory(pageIndex, 15);
        } else {
            presenter.queryOrgSealHistory(pageIndex, 15, orgId);
        }
    }

    @Override
    protected String getTitleText() {
        return "作废记录";
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString returns null when the key is missing; TextUtils.isEmpty treats null like
            // the empty default, so personal mode still applies.
            orgId = bundle.getString("orgId");
        }
        // Created before super.initView because createAdapter returns this field, which is null
        // until here; the flag tells the adapter whether it shows personal history.
        historyAdapter = new PersonalSealHistoryAdapter(TextUtils.isEmpty(orgId));
        super.initView();
    }

    @Override
    public void initPresenter() {
        presenter = new PersonalSealHistoryPresenter(new PersonalSealHistoryModel(), this);
    }

    @Override
    public void showSelectedOrgs(List<SealOrgBean> datas) {
        setListData(datas);
    }

    @Override
    protected View createContentView() {
        binding = BaseListPageBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }
}
