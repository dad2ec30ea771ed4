/*
 * Fetches activation records from the payment API as a Flowable, building the call on the shared
 * HTTP client's PaymentService and passing it through the io and main transformers of
 * RxSchedulers.
 */
package com.calledex.agency.payment.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.payment.bean.ActivationRecodeBean;

import api.PaymentService;

import contract.IActivationRecordModel;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public class ActivationRecordModel extends BaseModel implements IActivationRecordModel {
    @Override
    public Flowable<List<ActivationRecodeBean>> getActivationRecords(String accountType, String orgId,
                                                                int page, int pageSize) {
        // The transformer order is part of the chain: ioTransformer is applied first and
        // mainTransformer second.
        return ZZHttpClient.getInstance().getApiService(PaymentService.class)
                .getActivationRecords(accountType, orgId)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer());
    }
}
