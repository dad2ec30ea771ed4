/*
 * Supplies filter options and a paged list of certificate records. Both are fetched through
 * CertApi from the ZZHttpClient singleton and unwrapped with handleResult. The two calls share no
 * state, so the filters can be loaded before or alongside the records.
 */
package com.calledex.agency.cert.mvp.model;

import app.common.RxSchedulers;

import app.contract.CertRecordModel2;

import cert.api.CertApi;

import com.calledex.agency.cert.bean.CertRecordBean;
import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public class CertRecordModel extends BaseModel implements CertRecordModel2 {

    /**
     * Uses the same listFilterConditions endpoint as OrgCertRecordModel.fetchFilters, keyed here
     * by the caller's condition types.
     */
    @Override
    public Flowable<List<FilterConditionBean>> getFilterConditions(String conditionTypes) {
        return ZZHttpClient.getInstance().getApiService(CertApi.class)
                .listFilterConditions(conditionTypes)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    @Override
    public Flowable<List<CertRecordBean>> getCertRecords(
            int page,
            int pageSize,
            int pageNo,
            String orgId,
            String certSn,
            String caOrgType,
            String caType,
            String algorithmType,
            String platformCode,
            String platformName,
            String operationType,
            String operation,
            String startTime,
            String endTime,
            String scopeType) {
        // All fifteen arguments go to getCaRecordList in exactly the signature order: three ints,
        // then twelve Strings. Because neighbours share a type, a swap of page with pageNo or of
        // startTime with endTime still compiles, so this order must stay identical to the API's.
        return ZZHttpClient.getInstance().getApiService(CertApi.class)
                .getCaRecordList(
                        page,
                        pageSize,
                        pageNo,
                        orgId,
                        certSn,
                        caOrgType,
                        caType,
                        algorithmType,
                        platformCode,
                        platformName,
                        operationType,
                        operation,
                        startTime,
                        endTime,
                        scopeType)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
