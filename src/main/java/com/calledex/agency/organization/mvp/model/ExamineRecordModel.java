/*
 * Loads a page of tasks for an organization's review record list. Unlike the other models,
 * getTaskPage composes only applySchedulers, so no result handler unwraps the response and the
 * caller receives the whole HttpResult around the List of TaskListBean.
 */
package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.TaskListApi;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.HttpResult;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.organization.bean.TaskListBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import app.org.network.OrganizationApi;

public class ExamineRecordModel extends BaseModel implements TaskListApi {
    /**
     * Only page, pageSize, a fixed "01" and orgId reach listTasks, in that order.
     */
    @Override
    public Flowable<HttpResult<List<TaskListBean>>> getTaskPage(String userId, String orgId, String current, String type, int page, int pageSize) {
        // The literal "01" sits fixed in the third position, and page and pageSize are ints while
        // orgId is a string.
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .listTasks(page,pageSize,"01",orgId)
                .compose(RxSchedulers.applySchedulers());
    }
}
