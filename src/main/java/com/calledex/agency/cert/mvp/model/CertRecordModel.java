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
     * by orgId.
     */
    @Override
    public Flowable<List<FilterConditionBean>> getFilterConditions(String orgId) {
        return ZZHttpClient.getInstance().getApiService(CertApi.class)
                .listFilterConditions(orgId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * All fifteen filters are forwarded to getCaRecordList in signature order. Most are Strings,
     * so a reordering on either side compiles and sends values to the wrong parameter. Nothing
     * here supplies defaults or checks for null.
     */
    @Override
    public Flowable<List<CertRecordBean>> getCertRecords(
            int pageNum,
            int pageSize,
            int type,
            String searchKey,
            String status,
            String beginDate,
            String endDate,
            String orgId,
            String userId,
            String certType,
            String caServiceMode,
            String belongsToUserName,
            String sort,
            String sortType,
            String userOrganization) {
        return ZZHttpClient.getInstance().getApiService(CertApi.class)
                .getCaRecordList(
                        pageNum,
                        pageSize,
                        type,
                        searchKey,
                        status,
                        beginDate,
                        endDate,
                        orgId,
                        userId,
                        certType,
                        caServiceMode,
                        belongsToUserName,
                        sort,
                        sortType,
                        userOrganization)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
