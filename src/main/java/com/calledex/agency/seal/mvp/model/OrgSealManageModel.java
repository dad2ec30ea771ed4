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
 * Model behind SealOrgSearchPresenter. It pages organisation seals filtered by organisation name.
 */
public class OrgSealManageModel extends BaseModel implements SealOrgSearchPresenter {
    /**
     * pageNum, pageSz and orgName go to listOrgSeals unchanged, with no range or null check.
     */
    @Override
    public Flowable<List<SealOrgBean>> searchOrgs(int pageNum, int pageSz, String orgName) {
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .listOrgSeals(pageNum,pageSz,orgName)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
