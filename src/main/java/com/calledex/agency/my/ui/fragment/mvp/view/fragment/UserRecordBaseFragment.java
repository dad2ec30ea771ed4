package com.calledex.agency.my.ui.fragment.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.bean.RecordDetailBean;
import com.calledex.agency.common.mvp.view.LoadHelperFragment;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.my.R;
import com.calledex.agency.my.ui.fragment.mvp.model.UserRecordModel;
import com.calledex.agency.my.ui.fragment.mvp.presenter.UserRecordPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.BaseListPageBinding;
import contract.UserRecordView;

/**
 * One tab of the operation records ("user" or "org"): pages of the records of that type, narrowed
 * by the search keyword and by the filter panel's operation type and dates. Pages of 15 load as
 * the list is scrolled to its end; an empty page ends the list.
 */
public class UserRecordBaseFragment extends LoadHelperFragment<UserRecordPresenter, RecordDetailBean> implements UserRecordView {

    /** The condition type of the operation-record filter (the activity reads "07" too). */
    private static final String CONDITION_TYPE = "07";
    private static final String RECORD_TYPE = "recordType";

    BaseListPageBinding binding;
    private final List<FilterConditionBean> filterConditions = new ArrayList<>();
    private String keyword;
    private String busType;
    private String startTime;
    private String endTime;

    /** The system re-creates the fragment through this; its record type comes back in its arguments. */
    public UserRecordBaseFragment() {
    }

    public UserRecordBaseFragment(String recordType) {
        Bundle args = new Bundle();
        args.putString(RECORD_TYPE, recordType);
        setArguments(args);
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
    public void initPresenter() {
        presenter = new UserRecordPresenter(new UserRecordModel(), this);
    }

    @Override
    protected BaseQuickAdapter<RecordDetailBean, BaseViewHolder> createAdapter() {
        return new BaseQuickAdapter<RecordDetailBean, BaseViewHolder>(R.layout.my_item_user_record) {
            @Override
            protected void convert(BaseViewHolder helper, RecordDetailBean record) {
                helper.setText(R.id.tv_record_platform, record.platformName);
                helper.setText(R.id.tv_record_operation, record.operationName);
                helper.setText(R.id.tv_record_time, record.operationTime);
            }
        };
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
    public void initData() {
        presenter.loadFilterConditions(CONDITION_TYPE);
        super.initData();
    }

    @Override
    protected void loadData(int page) {
        presenter.loadRecords(0, page, 15, endTime, keyword, busType, null, null, null,
                null, null, getArguments().getString(RECORD_TYPE), startTime, null, null, null);
    }

    @Override
    public void showRecords(List<RecordDetailBean> list) {
        onDataLoaded(list);
    }

    @Override
    public void showLoadError() {
        showError("加载失败");
    }

    @Override
    public void showFilterConditions(List<FilterConditionBean> list) {
        filterConditions.clear();
        if (list != null) {
            filterConditions.addAll(list);
        }
    }

    public List<FilterConditionBean> getFilterConditions() {
        return filterConditions;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /** Searching starts from an empty list until a keyword is given. */
    public void startSearch() {
        adapter.setNewData(new ArrayList<>());
    }

    public void search(String keyword) {
        this.keyword = keyword;
        reload();
    }

    public void cancelSearch() {
        keyword = null;
        reload();
    }

    /** The filter panel's dates and scope (which RecordFilterView reports in this order) and the chosen operation type. */
    public void filterRecords(String startTime, String endTime, String busType, String scopeType) {
        this.startTime = startTime;
        this.busType = busType;
        this.endTime = endTime;
        reload();
    }
}
