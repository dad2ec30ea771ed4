/*
 * Backs OrgSealSearchUserRecordContract with organisation seal-use records and the platform filter
 * that goes with them. Both methods get the GardeTro service from the ZZHttpClient singleton on
 * each call and pass its Flowable through applySchedulers and then handleResult.
 * OrgSealUseRecordModel and SealUseRecordModel make the same two requests.
 */
package com.calledex.agency.seal.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.seal.bean.SealRecordBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import gardetro.GardeTro;

import seal.view.OrgSealSearchUserRecordContract;

public class OrgSealSearchUserRecordModel extends BaseModel implements OrgSealSearchUserRecordContract {
    @Override
    public Flowable<List<SealRecordBean>> getUserRecord(int page, int pageSize, int pageNo, String orgId,
                                                          String sealId, String operationType, String platformCode,
                                                          String startTime, String endTime, String searchKey,
                                                          String sealType, String scopeType) {
        // Twelve arguments go to listOrgSealUseRecords in parameter order. Since nine of them are
        // Strings, swapping startTime and endTime would still compile and would only change the
        // request.
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .listOrgSealUseRecords(page,pageSize,pageNo,orgId,sealId,operationType,platformCode,startTime,endTime,searchKey,sealType,scopeType)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * Fetches filter options from getOrgSealUseToPlatform for orgId and scopeType.
     */
    @Override
    public Flowable<FilterConditionBean> getFilter(String orgId, String scopeType) {
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .getOrgSealUseToPlatform(orgId,scopeType)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
