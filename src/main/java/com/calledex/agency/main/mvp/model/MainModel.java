/*
 * Fetches the waiting-task count for `MainPresenter` through `MainApi`, with the same two
 * `RxSchedulers` transformers the home model uses.
 */
package com.calledex.agency.main.mvp.model;

import app.common.RxSchedulers;

import app.main.api.MainApi;
import app.message.api.TaskCountQuery;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.main.bean.TaskCountBean;

import io.reactivex.rxjava3.core.Flowable;

public class MainModel extends BaseModel implements TaskCountQuery {
    @Override
    public Flowable<TaskCountBean> loadTaskCount() {
        return ZZHttpClient.getInstance().getApiService(MainApi.class)
                .getTaskCount(null)
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.ioToMain());
    }
}
