/*
 * Backs SealOrgManagePresenter with deleting a personal seal and listing personal seals. Both go
 * through the GardeTro service from the ZZHttpClient singleton and are composed with
 * applySchedulers before the result handler.
 */
package com.calledex.agency.seal.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.seal.bean.SealOrgBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import gardetro.GardeTro;

import seal.view.SealOrgManagePresenter;

public class SealPersonalModel extends BaseModel implements SealOrgManagePresenter {
    @Override
    public Flowable<Optional> deletePersonSeal(String sealId) {
        // A delete, so it yields Optional through handleOptionalResult rather than a bean.
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .deletePersonSeal(sealId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

    @Override
    public Flowable<List<SealOrgBean>> fetchAllSealOrgs() {
        // Unpaged: listPersonSeals takes no arguments, so no page or size is sent.
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .listPersonSeals()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
