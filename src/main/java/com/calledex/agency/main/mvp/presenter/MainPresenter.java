/*
 * Connects the `TaskCountQuery` model to a `TaskCountView`. `loadTaskCount` subscribes to the
 * model's count, passes it to `showTaskCount` on success and hands the subscription to
 * `addDisposable`.
 */
package com.calledex.agency.main.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.main.bean.TaskCountBean;

import app.message.api.TaskCountQuery;
import app.message.api.TaskCountView;

public class MainPresenter extends BasePresenter<TaskCountQuery, TaskCountView> {

    public MainPresenter(TaskCountQuery model, TaskCountView view) {
        super(model, view);
    }

    /**
     * A failed request makes no view call, so the view keeps its previous count.
     */
    public void loadTaskCount() {
        addDisposable(
                model.loadTaskCount()
                .subscribeWith(
                        new ResultObserver<TaskCountBean>() {
                            @Override
                            public void onSuccess(TaskCountBean taskCountBean) {
                                view.showTaskCount(taskCountBean);
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        })
        );
    }
}
