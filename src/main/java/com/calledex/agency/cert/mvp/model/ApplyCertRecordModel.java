/*
 * Supplies an organization's application records and its detail info as Flowables. Each is built
 * by taking CertApi from the ZZHttpClient singleton, calling one endpoint with the org id, then
 * composing applySchedulers followed by handleResult. The class holds no fields, so the two
 * methods are independent and may be called in any order.
 */
package com.calledex.agency.cert.mvp.model;

import app.common.RxSchedulers;

import app.contract.OrgModel;

import cert.api.CertApi;

import com.calledex.agency.common.bean.ApplyOrgRecordBean;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public class ApplyCertRecordModel extends BaseModel implements OrgModel {
    @Override
    public Flowable<List<ApplyOrgRecordBean>> fetchApplyRecords(String orgId) {
        // handleResult runs after applySchedulers and yields the bare list type this method
        // declares.
        return ZZHttpClient.getInstance().getApiService(CertApi.class)
                .listApplyRecords(orgId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * Same endpoint as ApplyOrgCertModel.fetchOrgInfo, with the org id passed through unchanged.
     */
    @Override
    public Flowable<OrgDetailsBean> fetchOrgDetails(String orgId) {
        return ZZHttpClient.getInstance().getApiService(CertApi.class)
                .getOrgDetailInfo(orgId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
