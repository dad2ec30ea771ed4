/*
 * Reads an organization's basic information as a FetchOrgBean through fetchOrgInfo, composing
 * applySchedulers and handleResult. It implements OrgBasicApi, while OrgBasicInfoModel makes the
 * same call under OrgFetchApi.
 */
package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.OrgBasicApi;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.seal.bean.FetchOrgBean;

import io.reactivex.rxjava3.core.Flowable;

import app.org.network.OrganizationApi;

public class ReviewScheduleModel extends BaseModel implements OrgBasicApi {
    /**
     * orgId is sent as fetchOrgInfo's only argument, as OrgBasicInfoModel sends it.
     */
    @Override
    public Flowable<FetchOrgBean> getOrgBasic(String orgId) {
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .fetchOrgInfo(orgId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
