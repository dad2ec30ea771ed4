/*
 * Shows the legal-person organizations the presenter loads and lets the user choose which ones to
 * join. Every loaded organization starts out selected, with its orgId recorded in selectedOrgIds;
 * tapping a row toggles both the row's flag and the list, and the confirm button is enabled only
 * while at least one id remains. Confirming joins the ids with commas and hands them to the
 * presenter, and onJoinSuccess closes the screen with a toast.
 */
package com.calledex.agency.organization.mvp.view.activity;

import android.view.View;

import app.org.OrgListUpdateView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.organization.mvp.model.LegalOrgListModel;
import com.calledex.agency.organization.mvp.presenter.LegalOrgListPresenter;
import com.calledex.agency.organization.mvp.view.adapter.LegalOrgListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.organization.binding.ActivityLegalOrgListBinding;

/**
 * @Description 法人加入单位
 **/
@Route(path = "/org/OrgLegalListActivity")
public class LegalOrgListActivity extends LoadHelperActivity<LegalOrgListPresenter, OrgDetailsBean>
        implements OrgListUpdateView {

    ActivityLegalOrgListBinding binding;

    /**
     * Ids of the rows currently marked selected, kept in step with each OrgDetailsBean.isSelected
     * flag by showOrgsRefresh and the item click handler.
     */
    private List<String> selectedOrgIds = new ArrayList<>();

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        // No refresh layout is supplied to the base class, and isLoadMoreDisabled returns true, so
        // the list comes from a single load.
        return null;
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected BaseQuickAdapter<OrgDetailsBean, BaseViewHolder> createAdapter() {
        return new LegalOrgListAdapter();
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    protected String getTitleText() {
        return "加入单位";
    }

    @Override
    protected View createContentView() {
        binding = ActivityLegalOrgListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void bindEvents() {
        binding.completion.setOnClickListener(v -> onConfirmClick(v));
    }

    private void onConfirmClick(View v) {
        StringBuilder builder = new StringBuilder();
        // Builds a comma-separated list with no trailing comma: ids "a1", "b2", "c3" become
        // "a1,b2,c3", and a single id stays as it is.
        for (String s : selectedOrgIds) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(s);
        }
        presenter.joinLegalOrgs(builder.toString());
    }

    @Override
    protected void loadData(int page) {
        // The page number is ignored; the presenter is asked for the whole list each time.
        presenter.loadLegalOrgList();
    }

    @Override
    protected void findViews() {

    }

    @Override
    public void initView() {
        super.initView();
        // The button starts enabled; updateConfirmEnabled only runs after a row has been tapped.
        binding.completion.setEnabled(true);
    }

    @Override
    public void initPresenter() {
        presenter = new LegalOrgListPresenter(new LegalOrgListModel(), this);
    }

    @Override
    public void showOrgsRefresh(List<OrgDetailsBean> list) {
        // Preselects every returned organization so confirming straight away joins all of them.
        for (OrgDetailsBean orgBean : list) {
            orgBean.isSelected = true;
            selectedOrgIds.add(orgBean.orgId);
        }
        setListData(list);
    }

    @Override
    public void onJoinSuccess() {
        dismissLoadingDialog();
        showToastMessage("加入成功");
        finish();
    }

    @Override
    public void initListener() {
        super.initListener();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrgDetailsBean item = (OrgDetailsBean) LegalOrgListActivity.this.adapter.getItem(position);
                if (item.isSelected) {
                    // remove(Object) drops the first matching id; the flag flip below keeps the
                    // row's isSelected in step with the list.
                    selectedOrgIds.remove(item.orgId);
                } else {
                    selectedOrgIds.add(item.orgId);
                }
                item.isSelected = !item.isSelected;
                updateConfirmEnabled();
                LegalOrgListActivity.this.adapter.notifyDataSetChanged();
            }
        });
    }

    private void updateConfirmEnabled() {
        binding.completion.setEnabled(selectedOrgIds.size() > 0);
    }
}
