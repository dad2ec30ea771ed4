package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.OrgStatusQueryApi;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.organization.bean.StatusBean;

import ld.c_2;

import app.org.network.OrganizationApi;

public class OrgAuthenticationRemitModel extends BaseModel implements OrgStatusQueryApi {
    /**
     * Calls queryBankIdentity, the same endpoint that OrgHomeModel.getOrgStatus calls with an
     * orgId.
     */
    @Override
    public c_2<StatusBean> queryStatus(String bankName) {
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .queryBankIdentity(bankName)
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleResult());
    }
}
