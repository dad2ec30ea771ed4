/*
 * Loads an organization's basic information by id. getOrgInfo calls fetchOrgInfo and unwraps the
 * response with handleResult into a FetchOrgBean. OrgDetailsModel.getOrgInfo and
 * ReviewScheduleModel.getOrgBasic build the same request.
 */
package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.OrgFetchApi;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.seal.bean.FetchOrgBean;

import io.reactivex.rxjava3.core.Flowable;

import app.org.network.OrganizationApi;

public class OrgBasicInfoModel extends BaseModel implements OrgFetchApi {
    @Override
    public Flowable<FetchOrgBean> getOrgInfo(String orgId) {
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .fetchOrgInfo(orgId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
