package com.calledex.agency.main.mvp.model;

import app.common.RxSchedulers;

import app.main.api.MainApi;
import app.message.api.TaskCountQuery;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.main.bean.TaskCountBean;

import ld.c_2;

public class MainModel extends BaseModel implements TaskCountQuery {
    @Override
    public c_2<TaskCountBean> loadTaskCount() {
        // The task count is always requested with a null argument.
        return ZZHttpClient.getInstance().getApiService(MainApi.class)
                .getTaskCount(null)
                .c(RxSchedulers.handleResult())
                .c(RxSchedulers.ioToMain());
    }
}
