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

import ld.c_2;

import app.org.network.OrganizationApi;

public class OrgHomeModel extends BaseModel implements OrgApi {
    /**
     * orgDetailsBean must not be null. getOrgId is called on it before any request is built, so a
     * null throws NullPointerException on the calling thread.
     */
    @Override
    public c_2<InviteIntoOrgStatusBean> checkInviteStatus(OrgDetailsBean orgDetailsBean) {
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .getInviteOrgStatus(orgDetailsBean.getOrgId())
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleResult());
    }

    @Override
    public c_2<List<OrgDetailsBean>> getOrgList() {
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .getAllOrgListByUser()
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleResult());
    }

    /**
     * deleteOrg goes to deleteUncertifiedOrg and yields a UnitDeleteBean whose status and message
     * may be null.
     */
    @Override
    public c_2<UnitDeleteBean> deleteOrg(String orgId) {
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .deleteUncertifiedOrg(orgId)
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleResult());
    }

    /**
     * This hits queryBankIdentity with orgId. OrgAuthenticationRemitModel calls the same endpoint
     * with a bankName.
     */
    @Override
    public c_2<StatusBean> getOrgStatus(String orgId) {
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .queryBankIdentity(orgId)
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleResult());
    }

    /**
     * Served by addOrgAreaCode, with orgId and extra in that order.
     */
    @Override
    public c_2<Optional> inviteIntoOrg(String orgId, String extra) {
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .addOrgAreaCode(orgId,extra)
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleOptionalResult());
    }

    /**
     * quitOrg is served by remindManagerAudit.
     */
    @Override
    public c_2<Optional> quitOrg(String orgId) {
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .remindManagerAudit(orgId)
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleOptionalResult());
    }
}
