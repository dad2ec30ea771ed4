/*
 * Serves six requests about one organization, each keyed only by orgId: leaving the organization,
 * the task count, the manager application status, basic info, details and the member list. Every
 * method gets OrganizationApi from ZZHttpClient and composes applySchedulers. deleteOrgMember then
 * uses handleOptionalResult and yields an Optional, while the other five use handleResult to emit
 * typed beans. The class keeps no shared state, so the calls can be made in any order.
 */
package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.OrgManageApi;

import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.organization.bean.ApplyAdminStatusBean;
import com.calledex.agency.seal.bean.FetchOrgBean;
import com.calledex.agency.organization.bean.OrgMemberListBean;
import com.calledex.agency.main.bean.TaskCountBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import app.org.network.OrganizationApi;

public class OrgDetailsModel extends BaseModel implements OrgManageApi {
    /**
     * Sends only orgId to exitDepartGroup, so no member id is part of the request.
     */
    @Override
    public Flowable<Optional> deleteOrgMember(String orgId) {
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .exitDepartGroup(orgId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

    /**
     * The count arrives as a TaskCountBean from the main module's bean package, unwrapped by
     * handleResult.
     */
    @Override
    public Flowable<TaskCountBean> getTaskCount(String orgId) {
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .getTaskCount(orgId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * getManagerApplicationStatus is read for orgId alone and unwrapped into an
     * ApplyAdminStatusBean.
     */
    @Override
    public Flowable<ApplyAdminStatusBean> getApplyAdminStatus(String orgId) {
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .getManagerApplicationStatus(orgId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * Same fetchOrgInfo request as OrgBasicInfoModel.getOrgInfo, returning a FetchOrgBean.
     */
    @Override
    public Flowable<FetchOrgBean> getOrgInfo(String orgId) {
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .fetchOrgInfo(orgId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * getOrgDetailsById yields an OrgDetailsBean, the type OrgHomeModel lists and passes to
     * checkInviteStatus.
     */
    @Override
    public Flowable<OrgDetailsBean> getOrgDetails(String orgId) {
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .getOrgDetailsById(orgId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * Members arrive as a List of OrgMemberListBean unwrapped by handleResult.
     */
    @Override
    public Flowable<List<OrgMemberListBean>> getOrgMembers(String orgId) {
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .getOrgMembers(orgId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
