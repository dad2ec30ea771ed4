/*
 * Backs SealUseRecordContract with the organisation seal-use record search and its platform
 * filter. Both are requested from the GardeTro service that the ZZHttpClient singleton supplies on
 * each call. Results pass through applySchedulers and then handleResult. The class declares no
 * fields, so the two calls share nothing here.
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

import seal.view.SealUseRecordContract;

public class SealUseRecordModel extends BaseModel implements SealUseRecordContract {

    @Override
    public Flowable<List<SealRecordBean>> searchSealUserRecords(int page, int pageSize, int pageNo,
                                                                  String orgId, String sealId,
                                                                  String operationType, String platformCode,
                                                                  String startTime, String endTime,
                                                                  String searchKey, String sealType,
                                                                  String scopeType) {
        // Twelve values go to listOrgSealUseRecords in declared order, matching
        // OrgSealUseRecordModel.searchUseRecords. For example, page 1, pageSize 20 and pageNo 1
        // arrive as 1, 20, 1, with no range check.
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .listOrgSealUseRecords(page,pageSize,pageNo,orgId,sealId,operationType,platformCode,startTime,endTime, searchKey,sealType,scopeType)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * Forwards orgId and scopeType to getOrgSealUseToPlatform without checks.
     */
    @Override
    public Flowable<FilterConditionBean> getFilter(String orgId, String scopeType) {
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .getOrgSealUseToPlatform(orgId,scopeType)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
