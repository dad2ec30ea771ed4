/*
 * Backs OrgSealUseRecordContract by searching organisation seal-use records and fetching the
 * filter that belongs to them. Both requests use the GardeTro service taken from the ZZHttpClient
 * singleton when called. Each result runs through applySchedulers and then handleResult. The class
 * holds no fields, so a filter fetch and a search depend on no shared state here.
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

import seal.view.OrgSealUseRecordContract;

public class OrgSealUseRecordModel extends BaseModel implements OrgSealUseRecordContract {
    @Override
    public Flowable<List<SealRecordBean>> searchUseRecords(int page, int pageSize, int pageNo,
                                                             String orgId, String sealId,
                                                             String operationType, String platformCode,
                                                             String startTime, String endTime,
                                                             String searchKey, String sealType,
                                                             String scopeType) {
        // This makes the same request as OrgSealSearchUserRecordModel.getUserRecord. The page,
        // pageSize and pageNo ints and the nine Strings go through in declared order, with no
        // defaults filled in and no range or null checks.
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .listOrgSealUseRecords(page,pageSize,pageNo,orgId,sealId,operationType,platformCode,startTime,endTime,searchKey,sealType,scopeType)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * orgId and scopeType fill the two parameters of getOrgSealUseToPlatform, unchanged.
     */
    @Override
    public Flowable<FilterConditionBean> getFilter(String orgId, String scopeType) {
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .getOrgSealUseToPlatform(orgId,scopeType)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
