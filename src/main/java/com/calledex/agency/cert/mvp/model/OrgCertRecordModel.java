package com.calledex.agency.cert.mvp.model;

import app.common.RxSchedulers;

import app.contract.FilterModel;

import cert.api.CertApi;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;

import java.util.List;

import ld.c_2;

public class OrgCertRecordModel extends BaseModel implements FilterModel {
    /**
     * Same listFilterConditions endpoint that CertRecordModel calls with orgId; here the caller's
     * userCode fills that argument.
     */
    @Override
    public c_2<List<FilterConditionBean>> fetchFilters(String userCode) {
        return ZZHttpClient.getInstance().getApiService(CertApi.class).
                listFilterConditions(userCode)
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleResult());
    }

}
