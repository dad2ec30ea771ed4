/*
 * Shows a refreshable list of review records for one organization, loaded 15 per page through
 * ExamineRecordPresenter and drawn by AdapterWaitTask. The organization id arrives as a sticky
 * OrgIdEvent, so the screen registers with the event bus in initView before the base setup runs.
 * findViews injects userService and starts the first load.
 */
package com.calledex.agency.organization.mvp.view.activity;

import android.view.View;

import app.org.TaskListView;
import app.ui.dialog.BaseListPageBinding;
import event.OrgIdEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.organization.bean.TaskListBean;
import com.calledex.agency.organization.mvp.model.ExamineRecordModel;
import com.calledex.agency.organization.mvp.presenter.ExamineRecordPresenter;
import com.calledex.agency.organization.mvp.view.adapter.AdapterWaitTask;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.alibaba.android.arouter.launcher.ARouter;

public class ExamineRecordActivity extends LoadHelperActivity<ExamineRecordPresenter, TaskListBean>
        implements TaskListView, AdapterWaitTask.OnTaskActionListener {

    BaseListPageBinding binding;

    @Autowired
    IUserService userService;

    /**
     * Set only by sendOrgId, and null until an OrgIdEvent is delivered.
     */
    private String orgId;

    @Override
    public void showTaskRows(List<TaskListBean> dataList) {
        setListData(dataList);
    }

    /**
     * Sticky delivery hands over the last posted OrgIdEvent as soon as the screen registers, even
     * if it was posted before this screen opened.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void sendOrgId(OrgIdEvent event) {
        orgId = event.orgId;
    }

    @Override
    protected BaseQuickAdapter<TaskListBean, BaseViewHolder> createAdapter() {
        AdapterWaitTask examineRecordAdapter = new AdapterWaitTask(true);
        examineRecordAdapter.setTaskActionListener(this);
        return examineRecordAdapter;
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
    public void onTaskAction(boolean agree, TaskListBean bean) {

    }

    @Override
    protected void findViews() {
        // userService must be injected before loadData, which reads the current user's id from it.
        ARouter.getInstance().inject(this);
        loadData(1);
    }

    @Override
    protected void loadData(int page) {
        // Uses getPageIndex() rather than the page argument, with a page size of 15; "01" and the
        // empty string are passed to the presenter unchanged.
        presenter.loadExamineRecords(userService.getUserInfo().getUserId(), orgId,
                "01", "", getPageIndex(), 15);
    }

    @Override
    public void showTaskRefreshing() {
        binding.recyclerView.showError("发生错误");
    }

    @Override
    protected void bindEvents() {
    }

    @Override
    public void initView() {
        // Registering before super.initView lets the sticky OrgIdEvent set orgId on the main
        // thread first. The isRegistered check avoids the exception EventBus throws when the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.initView();
    }

    @Override
    public void initPresenter() {
        presenter = new ExamineRecordPresenter(new ExamineRecordModel(), this);
    }

    @Override
    protected String getTitleText() {
        return "审核记录";
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so no further events reach a screen that is
        // closing.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected View createContentView() {
        binding = BaseListPageBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

}
