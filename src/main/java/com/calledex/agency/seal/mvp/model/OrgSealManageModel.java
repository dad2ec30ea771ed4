package com.calledex.agency.seal.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.seal.bean.SealOrgBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import gardetro.GardeTro;

import seal.view.SealOrgSearchPresenter;

/**
 * Model behind SealOrgSearchPresenter. It pages organisation seals filtered by organisation.
 */
public class OrgSealManageModel extends BaseModel implements SealOrgSearchPresenter {
    /**
     * page, pageSize and orgId go to listOrgSeals unchanged, with no range or null check.
     */
    @Override
    public Flowable<List<SealOrgBean>> listOrgSeals(int page, int pageSize, String orgId) {
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .listOrgSeals(page,pageSize,orgId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
