package com.calledex.agency.cert.mvp.model;

import app.common.RxSchedulers;

import app.contract.PlatformModel;

import cert.api.CertApi;

import com.calledex.agency.common.bean.SupportPlatformBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;

import java.util.List;

import ld.c_2;

public class CertSupportPlatformModel extends BaseModel implements PlatformModel {
    /**
     * Forwards orgId to listSupportPlatforms without checking it, and passes the list through
     * handleResult.
     */
    @Override
    public c_2<List<SupportPlatformBean>> fetchPlatforms(String orgId) {
        return ZZHttpClient.getInstance().getApiService(CertApi.class)
                .listSupportPlatforms(orgId)
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleResult());
    }
}
