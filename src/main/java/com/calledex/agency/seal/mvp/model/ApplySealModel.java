package com.calledex.agency.seal.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.seal.bean.FetchOrgBean;
import com.calledex.agency.seal.bean.SealOrgBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import gardetro.GardeTro;

import seal.view.SealOrgPresenter;

/**
 * Model behind SealOrgPresenter. Every method gets its GardeTro service from the shared
 * ZZHttpClient instance on each call.
 */
public class ApplySealModel extends BaseModel implements SealOrgPresenter {
    /**
     * All five arguments are Strings, so a misordered call still compiles. Only the order sent to
     * GardeTro decides which field gets which value.
     */
    @Override
    public Flowable<Optional> applySealAuthorization(String orgId, String sealId, String applicationReason, String startTime, String endTime) {
        // the API expects the second and third values swapped
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .applyOrgSealAuthorize(orgId, applicationReason, sealId, startTime, endTime)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

    @Override
    public Flowable<FetchOrgBean> fetchOrg(String orgId) {
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .fetchOrgInfo(orgId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * The orgId is passed straight through, with no trimming or null check here.
     */
    @Override
    public Flowable<List<SealOrgBean>> querySealOrgs(String orgId) {
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .listOrgSealsForApply(orgId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
