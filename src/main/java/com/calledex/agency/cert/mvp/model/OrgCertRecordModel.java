/*
 * Fetches filter condition options for the caller's condition types from listFilterConditions on
 * CertApi. It unwraps them with handleResult into a list of FilterConditionBean, and no state is
 * kept between calls.
 */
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
     * Same listFilterConditions endpoint that CertRecordModel calls.
     */
    @Override
    public Flowable<List<FilterConditionBean>> fetchFilters(String conditionTypes) {
        return ZZHttpClient.getInstance().getApiService(CertApi.class).
                listFilterConditions(conditionTypes)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

}
