/*
 * Backs SealOrgQueryPresenter with two paged seal-history lists, one for an organisation and one
 * personal. Each comes from the GardeTro service of the ZZHttpClient singleton and is composed
 * with applySchedulers and then handleResult.
 */
package com.calledex.agency.seal.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.seal.bean.SealOrgBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import gardetro.GardeTro;

import seal.view.SealOrgQueryPresenter;

public class PersonalSealHistoryModel extends BaseModel implements SealOrgQueryPresenter {
    /**
     * The third argument is always 0 and the last three are always empty strings. Only the paging
     * values and orgId vary between calls.
     */
    @Override
    public Flowable<List<SealOrgBean>> queryOrgSealHistory(int page, int pageSize, String orgId) {
        // For example, a call with 1, 20 and an orgId sends 1, 20, then the fixed 0, then that
        // orgId, followed by the fixed trailing values.
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .listOrgSealHistory(page,pageSize,0,orgId,"","","")
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    @Override
    public Flowable<List<SealOrgBean>> queryPersonSealHistory(int page, int pageSize) {
        // Only page and pageSize are sent, with no organisation or filter values.
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .listPersonSealHistory(page,pageSize)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
