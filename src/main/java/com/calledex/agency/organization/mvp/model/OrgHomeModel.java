/*
 * Covers the user's organization list and actions on a single organization. It lists the user's
 * organizations, checks an invitation's status, deletes an uncertified organization, reads bank
 * identity status, sets an area code and reminds a manager to audit. Each method gets
 * OrganizationApi from ZZHttpClient and composes applySchedulers before a result handler. The
 * methods returning beans or lists use handleResult, and the two returning Optional use
 * handleOptionalResult. Nothing is stored between calls.
 */
package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.OrgApi;

import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.organization.bean.InviteIntoOrgStatusBean;
import com.calledex.agency.organization.bean.StatusBean;
import com.calledex.agency.organization.bean.UnitDeleteBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import app.org.network.OrganizationApi;

public class OrgHomeModel extends BaseModel implements OrgApi {
    /**
     * Only getOrgId is read from the bean. A null orgDetailsBean throws NullPointerException when
     * this method runs, before any request exists.
     */
    @Override
    public Flowable<InviteIntoOrgStatusBean> checkInviteStatus(OrgDetailsBean orgDetailsBean) {
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .getInviteOrgStatus(orgDetailsBean.getOrgId())
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * Emits OrgDetailsBean items, each of which can be passed as is to checkInviteStatus.
     */
    @Override
    public Flowable<List<OrgDetailsBean>> getOrgList() {
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .getAllOrgListByUser()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * deleteUncertifiedOrg replies with a UnitDeleteBean carrying status and message. handleResult
     * unwraps it instead of reducing it to an Optional.
     */
    @Override
    public Flowable<UnitDeleteBean> deleteOrg(String orgId) {
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .deleteUncertifiedOrg(orgId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * This hits queryBankIdentity with orgCode, the same endpoint that
     * OrgAuthenticationRemitModel calls.
     */
    @Override
    public Flowable<StatusBean> getOrgStatus(String orgCode) {
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .queryBankIdentity(orgCode)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * Served by addOrgAreaCode, with areaCode and orgId in that order.
     */
    @Override
    public Flowable<Optional> addOrgAreaCode(String areaCode, String orgId) {
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .addOrgAreaCode(areaCode,orgId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

    /**
     * Only orgId is sent, and the reply is reduced to an Optional by handleOptionalResult.
     */
    @Override
    public Flowable<Optional> remindManagerAudit(String orgId) {
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .remindManagerAudit(orgId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }
}
