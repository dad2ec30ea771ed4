package com.calledex.agency.seal.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.seal.bean.SealOrgBean;

import java.util.List;

import ld.c_2;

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
    public c_2<List<SealOrgBean>> searchOrgs(int pageNum, int pageSz, String orgName) {
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .listOrgSeals(pageNum,pageSz,orgName)
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleResult());
    }
}
