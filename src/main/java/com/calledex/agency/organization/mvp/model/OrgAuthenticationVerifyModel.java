package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.AuthRecordQuery;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.organization.bean.AuthenticationRecord;
import com.calledex.agency.organization.bean.StatusBean;

import ld.c_2;

import app.org.network.OrganizationApi;

public class OrgAuthenticationVerifyModel extends BaseModel implements AuthRecordQuery {
    /**
     * Both methods unwrap with handleResult. The record and the status come from separate
     * endpoints.
     */
    @Override
    public c_2<AuthenticationRecord> queryAuthRecord(String orgId) {
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .queryBankAuthRecord(orgId)
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleResult());
    }

    /**
     * userId goes before authId to verifyBankPayment. Both are strings, so their order is not
     * checked at compile time.
     */
    @Override
    public c_2<StatusBean> queryStatus(String userId, String authId) {
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .verifyBankPayment(userId, authId)
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleResult());
    }
}
