/*
 * Holds two PaymentService calls for keys. One submits a card number with an account type and
 * organisation id, and the other fetches a KeyBean by card number; both run on the shared HTTP
 * client.
 */
package com.calledex.agency.payment.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.bean.KeyBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import api.PaymentService;

import contract.IKeyModel;

import io.reactivex.rxjava3.core.Flowable;

public class KeyModel extends BaseModel implements IKeyModel {
    @Override
    public Flowable<Optional> submitKey(String cardNo, String accountType, String orgId) {
        // Unlike the other requests here, the submit result ends in optionalTransformer rather
        // than mainTransformer, so subscribers receive an Optional instead of a bean.
        return ZZHttpClient.getInstance().getApiService(PaymentService.class)
                .submitKey(cardNo, accountType, orgId)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.optionalTransformer());
    }

    @Override
    public Flowable<KeyBean> getKey(String cardNo) {
        return ZZHttpClient.getInstance().getApiService(PaymentService.class)
                .getKey(cardNo)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer());
    }
}
