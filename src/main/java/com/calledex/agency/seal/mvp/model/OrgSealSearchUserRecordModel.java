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

/**
 * Model behind OrgSealSearchUserRecordContract. It calls the same two endpoints as
 * OrgSealUseRecordModel and SealUseRecordModel.
 */
public class OrgSealSearchUserRecordModel extends BaseModel implements OrgSealSearchUserRecordContract {
    /**
     * There are twelve arguments, nine of them consecutive Strings. They are forwarded in the
     * exact order listOrgSealUseRecords takes, so a swap compiles silently.
     */
    @Override
    public Flowable<List<SealRecordBean>> getUserRecord(int useType, int pageNum, int pageSize, String orgId,
                                                          String sealName, String sealType, String orgName,
                                                          String sealUrl, String digest, String sealVersion,
                                                          String sealDegree, String keyword) {
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .listOrgSealUseRecords(useType,pageNum,pageSize,orgId,sealName,sealType,orgName,sealUrl,digest,sealVersion,sealDegree,keyword)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * Fetches filter options from getOrgSealUseToPlatform for orgId and keyword.
     */
    @Override
    public Flowable<FilterConditionBean> getFilter(String orgId, String keyword) {
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .getOrgSealUseToPlatform(orgId,keyword)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
