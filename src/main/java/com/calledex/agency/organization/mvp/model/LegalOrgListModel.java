package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.OrgQueryApi;

import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import java.util.List;

import ld.c_2;

import app.org.network.OrganizationApi;

public class LegalOrgListModel extends BaseModel implements OrgQueryApi {
    /**
     * bankName is sent to queryBranchOrgInfo as is, and only an Optional comes back through
     * handleOptionalResult.
     */
    @Override
    public c_2<Optional> getOrgStatusByCode(String bankName) {
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .queryBranchOrgInfo(bankName)
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleOptionalResult());
    }

    /**
     * listDepartAsLegalInfo takes no arguments here, so the request carries nothing from the
     * caller.
     */
    @Override
    public c_2<List<OrgDetailsBean>> getAllOrgs() {
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .listDepartAsLegalInfo()
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleResult());
    }
}
