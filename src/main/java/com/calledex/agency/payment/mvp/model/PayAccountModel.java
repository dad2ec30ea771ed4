/*
 * Loads account information, either for a given organisation or for the default account, each as a
 * Flowable built from PaymentService with ioTransformer and then mainTransformer.
 */
package com.calledex.agency.payment.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.payment.bean.AccountInfoBean;

import api.PaymentService;

import contract.IPayAccountModel;

import io.reactivex.rxjava3.core.Flowable;

public class PayAccountModel extends BaseModel implements IPayAccountModel {
    @Override
    public Flowable<AccountInfoBean> getAccountInfo(String orgId) {
        // Only orgId comes from the caller; the two trailing arguments are always empty
        // strings.
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getAccountInfo(orgId,"","")
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer());
    }

    @Override
    public Flowable<AccountInfoBean> getDefaultAccountInfo() {
        // getDefaultAccountInfo takes no caller input, and both of its arguments are empty
        // strings, so every call sends the same request.
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getDefaultAccountInfo("","")
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer());
    }
}
