package com.calledex.agency.cert.mvp.model;

import app.common.RxSchedulers;

import app.contract.FilterModel;

import cert.api.CertApi;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public class OrgCertRecordModel extends BaseModel implements FilterModel {
    /**
     * Same listFilterConditions endpoint that CertRecordModel calls with orgId; here the caller's
     * userCode fills that argument.
     */
    @Override
    public Flowable<List<FilterConditionBean>> fetchFilters(String userCode) {
        return ZZHttpClient.getInstance().getApiService(CertApi.class).
                listFilterConditions(userCode)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

}
