/*
 * Backs SealRecordPresenter with the personal seal-use record list and its platform filter. Both
 * come from the GardeTro service of the ZZHttpClient singleton, and each is composed with
 * applySchedulers and then handleResult.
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

import seal.view.SealRecordPresenter;

public class PersonalSealUseRecordModel extends BaseModel implements SealRecordPresenter {
    @Override
    public Flowable<FilterConditionBean> fetchRecordFilter() {
        // Takes no orgId or scopeType, unlike the organisation getOrgSealUseToPlatform calls in
        // the other models.
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .getPersonSealUseToPlatform()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    @Override
    public Flowable<List<SealRecordBean>> querySealRecords(int page,int pageSize, int pageNo,
                                                           String sealId, String operationType, String platformCode,
                                                           String startTime , String endTime, String searchKey) {
        // Nine values go through in declared order. Compared with listOrgSealUseRecords, no orgId,
        // sealType or scopeType is sent.
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .listPersonSealUseRecords(page,pageSize,pageNo,sealId,operationType,platformCode, startTime,endTime,searchKey)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

}
