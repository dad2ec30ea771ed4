/*
 * Backs SealInfoPresenter with a single request that adds a personal seal through the GardeTro
 * service from the ZZHttpClient singleton. It yields an Optional after applySchedulers and
 * handleOptionalResult.
 */
package com.calledex.agency.seal.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import io.reactivex.rxjava3.core.Flowable;

import gardetro.GardeTro;

import seal.view.SealInfoPresenter;

public class SignatureModel extends BaseModel implements SealInfoPresenter {
    /**
     * Sends fileRelationId, sealType and makeType as addPersonSeal's three arguments. MakeSealModel.addPersonSeal
     * uses the same endpoint.
     */
    @Override
    public Flowable<Optional> addPersonSeal(String fileRelationId, String sealType, String makeType) {
        // The service is looked up on each call, so this model keeps no instance of it.
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .addPersonSeal(fileRelationId,sealType,makeType)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }
}
