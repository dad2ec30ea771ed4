/*
 * Paged list of organization application records. The LoadHelperActivity base drives paging
 * through loadData, and rows arrive through setListData when the presenter calls showApplyRecords.
 * This class supplies the adapter, recycler view and refresh layout from the shared list binding.
 * Tapping a row opens ReviewScheduleActivity with that record.
 */
package com.calledex.agency.organization.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import app.org.ApplyRecordView;

import app.ui.dialog.BaseListPageBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.bean.ApplyOrgRecordBean;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.organization.mvp.model.ApplyRecordModel;
import com.calledex.agency.organization.mvp.presenter.ApplyRecordPresenter;
import com.calledex.agency.organization.mvp.view.adapter.ApplyRecordAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

@Route(path = "/org/ApplyRecordActivity")
public class ApplyRecordActivity extends LoadHelperActivity<ApplyRecordPresenter, ApplyOrgRecordBean> implements ApplyRecordView {
    /**
     * 企业id
     */
    @Autowired
    String orgId;
    /**
     * 用户服务
     */
    @Autowired
    IUserService userService;

    BaseListPageBinding binding;

    private void openRecordDetail(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Reads the activity's adapter field, not the callback parameter of the same name.
        bundle.putSerializable("recordBean", this.adapter.getItem(position));
        bundle.putBoolean("isFromUnitDetail", true);
        // The activity's own Intent is reused and retargeted, so its existing extras, such as
        // orgId, go along with the new recordBean and isFromUnitDetail entries.
        getIntent().setClass(this, ReviewScheduleActivity.class).putExtras(bundle);
        startActivity(getIntent());
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    protected void findViews() {

    }

    @Override
    public void initPresenter() {
        // Injection must come before loadData, which reads userService and orgId.
        ARouter.getInstance().inject(this);
        presenter = new ApplyRecordPresenter(new ApplyRecordModel(), this);
    }

    @Override
    protected View createContentView() {
        binding = BaseListPageBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected String getTitleText() {
        return "申请记录";
    }

    @Override
    public void showApplyRecords(List<ApplyOrgRecordBean> list) {
        setListData(list);
    }

    @Override
    protected BaseQuickAdapter<ApplyOrgRecordBean, BaseViewHolder> createAdapter() {
        return new ApplyRecordAdapter();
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
        adapter.setOnItemClickListener((adapter, view, position) -> openRecordDetail(adapter, view, position));
    }

    @Override
    protected void loadData(int pageIndex) {
        // Uses a fixed page size of 15, with pageIndex supplied by the base class; getUserInfo()
        // is not null-checked, so a logged-in user is required.
        presenter.loadApplyRecords(pageIndex, 15, userService.getUserInfo().getUserId(), orgId);
    }
}
