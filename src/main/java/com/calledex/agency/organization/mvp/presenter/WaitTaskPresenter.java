/*
 * Presenter for a pending-task list: it loads pages of tasks, checks the CA issue state for a
 * chosen task, and confirms a task with an audit status. checkIssueCa passes the CA result and the
 * task to the view on success. If that check fails, it falls back to confirmTask with the task's
 * waitTaskId and status "01". Each request is registered with addDisposable, and its results go to
 * the view.
 */
package com.calledex.agency.organization.mvp.presenter;

import app.org.TaskApi;
import app.org.TaskView;

import app.rx.ResultObserver;

import com.calledex.agency.common.bean.CheckIssueCaBean;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.organization.bean.TaskListBean;

import java.util.List;

import app.errors.ErrorMessages;

public class WaitTaskPresenter extends BasePresenter<TaskApi, TaskView> {


    public WaitTaskPresenter(TaskApi model, TaskView view) {
        super(model, view);
    }

    /**
     * 获取待完成事项列表
     */
    public void loadTaskList(String orgId, int page, int pageSize) {
        addDisposable(model.getTaskList(orgId, page, pageSize).subscribeWith(new ResultObserver<List<TaskListBean>>() {
            @Override
            public void onSuccess(List<TaskListBean> taskListBeans) {
                view.showTaskList(taskListBeans);
                view.dismissLoadingDialog();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissLoadingDialog();
                view.showToastMessage(ErrorMessages.toUserMessage(throwable));
                // The same message is shown as a toast and also as the list's error state.
                view.showTaskError(ErrorMessages.toUserMessage(throwable));
            }
        }));
    }

    /**
     * bean must be non-null, because the error path reads bean.waitTaskId.
     */
    public void checkIssueCa(String orgId, TaskListBean bean) {
        addDisposable(model.getCheckIssueCa(orgId).subscribeWith(new ResultObserver<CheckIssueCaBean>() {
            @Override
            public void onSuccess(CheckIssueCaBean caBean) {
                view.handleTask(caBean, bean);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissLoadingDialog();
                // A failed CA check shows no message. The task is confirmed directly instead,
                // which starts a second request.
                confirmTask(bean.waitTaskId, "01");
            }
        }));
    }

    /**
     * 确认执行任务
     */
    public void confirmTask(String waitTaskId, String auditStatus) {
        addDisposable(model.submitCheck(waitTaskId, auditStatus).subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional optional) {
                // After a confirmation the view shows its empty state; the list is not reloaded.
                view.showTaskEmpty();
                view.showToastMessage("操作成功");
                view.dismissLoadingDialog();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                view.showToastMessage(ErrorMessages.toUserMessage(throwable));
                view.dismissLoadingDialog();
            }
        }));
    }
}
