/*
 * Fetches one page of a user's applications to organizations. getApplyRecords forwards its paging
 * and id arguments to getPersonalApplyRecords, then composes applySchedulers and handleResult, so
 * the caller gets a List of ApplyOrgRecordBean rather than a wrapped response.
 */
package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.ApplyRecordApi;

import com.calledex.agency.common.bean.ApplyOrgRecordBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import app.org.network.OrganizationApi;

public class ApplyRecordModel extends BaseModel implements ApplyRecordApi {
    /**
     * page and pageSize go first as ints, then userId and orgId as strings, in exactly this
     * order.
     */
    @Override
    public Flowable<List<ApplyOrgRecordBean>> getApplyRecords(int page, int pageSize,String userId, String orgId) {
        // Each call asks ZZHttpClient's shared instance for the OrganizationApi service before
        // building the request.
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .getPersonalApplyRecords(page,pageSize,userId,orgId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
