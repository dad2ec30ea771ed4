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
     * areaSize and areaNumber go last to verifyBankIdentity. handleResult unwraps the response
     * into a StatusBean.
     */
    @Override
    public Flowable<StatusBean> checkOrgStatus(String accountBank, String openingBank
            , String bankAccount, String orgId, String areaSize, String areaNumber) {
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .verifyBankIdentity(accountBank,openingBank,bankAccount,orgId,areaSize,areaNumber)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
