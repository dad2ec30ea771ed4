/*
 * Loads a page of audit task records for the view. The model emits the raw HttpResult, so the
 * server's own success flag is checked here rather than in an unwrapping step.
 */
package com.calledex.agency.organization.mvp.presenter;

import app.org.TaskListApi;
import app.org.TaskListView;

import app.rx.ResultObserver;

import com.calledex.agency.common.http.response.HttpResult;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.organization.bean.TaskListBean;

import java.util.List;

import app.errors.ErrorMessages;

/**
 * 审核记录-Presenter
 */
public class ExamineRecordPresenter extends BasePresenter<TaskListApi, TaskListView> {

    public ExamineRecordPresenter(TaskListApi model, TaskListView view) {
        super(model, view);
    }

    /**
     * 加载审核记录
     */
    public void loadExamineRecords(String userId, String orgId,String current,String type,
                                   int page, int pageSize) {
        addDisposable(model.getTaskPage(userId, orgId, current, type,page, pageSize)
                .subscribeWith(new ResultObserver<HttpResult<List<TaskListBean>>>() {
                    @Override
                    public void onSuccess(HttpResult<List<TaskListBean>> data) {
                        // A reply that arrives but is not successful shows its header message and
                        // calls showTaskRefreshing, the same call made for a transport error.
                        if (data.isSuccess()) {
                            view.showTaskRows(data.data);
                        } else {
                            view.showTaskRefreshing();
                            view.showToast(data.header.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // For a transport error the mapped exception message is shown, while the
                        // failed-reply case shows header.msg instead.
                        view.showToast(ErrorMessages.toUserMessage(e));
                        view.showTaskRefreshing();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
