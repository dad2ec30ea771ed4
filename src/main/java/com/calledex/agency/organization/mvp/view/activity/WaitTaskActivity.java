/*
 * Shows an organization's pending tasks as a paged, refreshable list, loaded 15 at a time for the
 * injected orgId. Accepting a task of type "01" first calls presenter.checkIssueCa, and handleTask
 * then either offers a recharge or confirms with "01". Other accepted tasks confirm with "01"
 * directly, and rejection confirms with "02" after a dialog. showTaskEmpty hides the loading
 * dialog, posts a RefreshEvent and reloads the first page. The title bar's right view opens the
 * review-record screen.
 */
package com.calledex.agency.organization.mvp.view.activity;

import app.org.TaskView;
import app.ui.dialog.BaseListPageBinding;

import event.OrgIdEvent;
import event.RefreshEvent;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.bean.CheckIssueCaBean;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.dialog.GXImportantHintDialog;
import com.calledex.agency.common.mvp.view.LoadHelperActivity;
import com.calledex.agency.common.widget.LoadingRecyclerView;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.bean.TaskListBean;
import com.calledex.agency.organization.mvp.model.WaitTaskModel;
import com.calledex.agency.organization.mvp.presenter.WaitTaskPresenter;
import com.calledex.agency.organization.mvp.view.adapter.AdapterWaitTask;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;
import androidx.core.content.ContextCompat;
import com.alibaba.android.arouter.launcher.ARouter;
import org.greenrobot.eventbus.EventBus;

@Route(path = "/org/WaitTaskActivity")
public class WaitTaskActivity extends LoadHelperActivity<WaitTaskPresenter, TaskListBean> implements
        TaskView,
        AdapterWaitTask.OnTaskActionListener {
    /**
     * Filled from intent extras by ARouter's inject in initPresenter. It is then used for loading,
     * checkIssueCa, the sticky event and the recharge bundle.
     */
    @Autowired
    String orgId;

    @Autowired
    String orgName;

    BaseListPageBinding binding;

    /**
     * Rejection needs confirmation: only the red confirm button shows loading and sends status
     * "02", and cancel does nothing.
     */
    private void showRejectDialog(TaskListBean task) {
        new GXAlertDialog.Builder(this)
                .setTitle("确认拒绝该条信息?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showDefaultLoading();
                        presenter.confirmTask(task.waitTaskId, "02");
                    }
                }, ContextCompat.getColor(this, R.color.red))
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    protected BaseQuickAdapter<TaskListBean, BaseViewHolder> createAdapter() {
        AdapterWaitTask adapter = new AdapterWaitTask(false);
        // Registering this activity as the listener routes each row's accept and reject taps to
        // onTaskAction.
        adapter.setTaskActionListener(this);
        return adapter;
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
    public void showTaskEmpty() {
        dismissLoadingDialog();
        EventBus.getDefault().post(new RefreshEvent());
        reloadFirstPage();
    }

    @Override
    public void initData() {

    }

    private void onRightViewClick(View v) {
        // The org id is posted sticky before ExamineRecordActivity starts, so a subscriber that
        // registers after launch still receives it.
        EventBus.getDefault().postSticky(new OrgIdEvent(orgId));
        Intent intent = new Intent(this, ExamineRecordActivity.class);
        startActivity(intent);
    }

    @Override
    protected void bindEvents() {
        getTitleBar().getRightView().setOnClickListener(this::onRightViewClick);
    }

    @Override
    protected void findViews() {
        // 加载任务数据
        loadData(1);
    }

    @Override
    protected void loadData(int page) {
        // Requests the given page for orgId with a page size of 15.
        dismissLoadingDialog();
        presenter.loadTaskList(orgId, page, 15);
    }

    @Override
    public void initView() {
        super.initView();
        getTitleBar().setTitleText("待办任务");
        getTitleBar().getRightTextView().setText("审核记录");
    }

    @Override
    public void handleTask(CheckIssueCaBean result, TaskListBean task) {
        // For status "01" the loading is hidden and the returned tips are shown. Recharge opens
        // the pay route with customerType 2, from 3 and the org fields, and continuing confirms
        // with "01". Any other status confirms at once, while the loading shown in onTaskAction
        // stays up.
        if ("01".equals(result.status)) {
            dismissLoadingDialog();
            new GXImportantHintDialog.Builder(appContext)
                    .setTitle("提示")
                    .setMessage(result.tips)
                    .setPositiveButton("确认充值", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Bundle rechargeParams = new Bundle();
                            rechargeParams.putInt("customerType", 2);
                            rechargeParams.putInt("from", 3);
                            rechargeParams.putString("orgId", orgId);
                            rechargeParams.putString("orgName", orgName);
                            ARouter.getInstance().build("/pay/RechargePayActivity").with(rechargeParams).navigation();
                        }
                    })
                    .setNegativeButton("继续审核", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showDefaultLoading();
                            // 同意
                            presenter.confirmTask(task.waitTaskId, "01");
                        }
                    }).show();
            return;
        }
        // 同意
        presenter.confirmTask(task.waitTaskId, "01");
    }

    @Override
    public void initPresenter() {
        // Injection runs before the presenter is built, setting orgId and orgName from the intent
        // extras.
        ARouter.getInstance().inject(this);
        presenter = new WaitTaskPresenter(new WaitTaskModel(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent resets the list to page 1 and reloads it.
        setPageIndex(1);
        loadData(getPageIndex());
    }

    @Override
    public void onTaskAction(boolean isConfirm, TaskListBean task) {
        if (isConfirm) {
            showDefaultLoading();
            // Only type "01" goes through the checkIssueCa step, whose result arrives in
            // handleTask together with the same task.
            if ("01".equals(task.taskType)) {
                presenter.checkIssueCa(orgId, task);
            } else {
                // 同意
                presenter.confirmTask(task.waitTaskId, "01");
            }
        } else {
            showRejectDialog(task);
        }
    }

    @Override
    public void showTaskList(List<TaskListBean> result) {
        setListData(result);
    }

    @Override
    public void showTaskError(String message) {
        binding.recyclerView.showError(message);
    }

    @Override
    protected View createContentView() {
        binding = BaseListPageBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected String getTitleText() {
        return "待办任务";
    }
}
