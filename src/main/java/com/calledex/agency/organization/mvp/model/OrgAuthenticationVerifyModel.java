/*
 * Handles the payment-amount step of an organization's bank verification. queryAuthRecord reads
 * the bank authentication record for an orgCode as an AuthenticationRecord. queryStatus submits a
 * payment amount with the orgCode to verifyPaymentAmount and returns a StatusBean. Both methods
 * compose applySchedulers then handleResult, and neither keeps state between calls.
 */
package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.AuthRecordQuery;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.organization.bean.AuthenticationRecord;
import com.calledex.agency.organization.bean.StatusBean;

import io.reactivex.rxjava3.core.Flowable;

import app.org.network.OrganizationApi;

public class OrgAuthenticationVerifyModel extends BaseModel implements AuthRecordQuery {
    /**
     * Sends only the orgCode to queryBankAuthRecord.
     */
    @Override
    public Flowable<AuthenticationRecord> queryAuthRecord(String orgCode) {
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .queryBankAuthRecord(orgCode)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * paymentAmount goes before orgCode to verifyPaymentAmount. Both are strings, so their order is not
     * checked at compile time.
     */
    @Override
    public Flowable<StatusBean> queryStatus(String paymentAmount, String orgCode) {
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .verifyPaymentAmount(paymentAmount, orgCode)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
