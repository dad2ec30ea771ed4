/*
 * Wraps one PaymentService request for account detail lists in a Flowable for the presenter layer.
 */
package com.calledex.agency.payment.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.payment.bean.AccountDetailListBean;

import api.PaymentService;

import contract.IBalanceDetailModel;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Model for account detail lists, selected by an account id passed through unchanged.
 */
public class BalanceDetailModel extends BaseModel implements IBalanceDetailModel {
    @Override
    public Flowable<List<AccountDetailListBean>> getBalanceDetails(String accountId) {
        // Each call looks up the service through ZZHttpClient.getInstance(), then composes
        // ioTransformer before mainTransformer; an empty or null accountId is sent as it is, since
        // nothing here checks it.
        return ZZHttpClient.getInstance().getApiService(PaymentService.class)
                .getBalanceDetails(accountId)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer());
    }
}
