/*
 * Backs SealOrgPagePresenter with one paged request, listOrgSealsOfUser, on the GardeTro service
 * from the ZZHttpClient singleton. Its list result passes through applySchedulers and then
 * handleResult.
 */
package com.calledex.agency.seal.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.seal.bean.SealOrgBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import gardetro.GardeTro;

import seal.view.SealOrgPagePresenter;

public class OrgSealModel extends BaseModel implements SealOrgPagePresenter {
    /**
     * Paging values and the orgId are passed through without bounds or null checks.
     */
    @Override
    public Flowable<List<SealOrgBean>> listOrgSealsOfUser(int page, int pageSize, String orgId) {
        // The service is looked up again on each call, and a request for page 2 with pageSize 10
        // asks for exactly those values.
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .listOrgSealsOfUser(page,pageSize,orgId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
