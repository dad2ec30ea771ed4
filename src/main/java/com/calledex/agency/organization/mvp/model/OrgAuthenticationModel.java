/*
 * Starts a bank-account check of an organization's identity. The organization code and name,
 * account, bank code and bank names go to verifyBankIdentity, and the result is scheduled and
 * unwrapped into a StatusBean. OrgHomeModel.getOrgStatus and OrgAuthenticationRemitModel read a
 * StatusBean for an orgCode through queryBankIdentity.
 */
package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.OrgStatusApi;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.organization.bean.StatusBean;

import io.reactivex.rxjava3.core.Flowable;

import app.org.network.OrganizationApi;

public class OrgAuthenticationModel extends BaseModel implements OrgStatusApi {
    /**
     * bankName and branchBankName go last to verifyBankIdentity. handleResult unwraps the response
     * into a StatusBean.
     */
    @Override
    public Flowable<StatusBean> verifyBankIdentity(String orgCode, String orgName
            , String bankAccount, String bankCode, String bankName, String branchBankName) {
        // bankCode sits fourth, between bankAccount and bankName. All six arguments are strings,
        // so the compiler does not check their order.
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .verifyBankIdentity(orgCode,orgName,bankAccount,bankCode,bankName,branchBankName)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
