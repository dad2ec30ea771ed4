/*
 * Requests the organisation list (OrgDetailsBean) from PaymentService with no arguments and
 * returns it as a Flowable composed with ioTransformer and then mainTransformer.
 */
package com.calledex.agency.payment.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;

import api.PaymentService;

import contract.IPaymentAccountListModel;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public class PaymentAccountListModel extends BaseModel implements IPaymentAccountListModel {
    @Override
    public Flowable<List<OrgDetailsBean>> getOrgList() {
        // The service is looked up on each call rather than kept in a field.
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getOrgList()
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer());
    }
}
