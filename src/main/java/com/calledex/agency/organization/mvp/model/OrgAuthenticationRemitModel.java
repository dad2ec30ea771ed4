/*
 * Reads an organization's bank identity status. queryStatus sends the orgCode to queryBankIdentity
 * and composes applySchedulers and handleResult to emit a StatusBean, the same type that
 * verifyBankIdentity and verifyPaymentAmount return.
 */
package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.OrgStatusQueryApi;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.organization.bean.StatusBean;

import io.reactivex.rxjava3.core.Flowable;

import app.org.network.OrganizationApi;

public class OrgAuthenticationRemitModel extends BaseModel implements OrgStatusQueryApi {
    /**
     * Calls queryBankIdentity, the same endpoint that OrgHomeModel.getOrgStatus calls with an
     * orgCode.
     */
    @Override
    public Flowable<StatusBean> queryStatus(String orgCode) {
        // Each call builds a new request chain, and nothing is cached in this class.
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .queryBankIdentity(orgCode)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
