/*
 * Groups the requests of a recharge and payment flow: listing pay methods and pay modes, creating
 * order info for an amount, checking payment status by an out trade number, fetching a management
 * amount and loading account info. Every method builds its call from the same PaymentService and
 * composes ioTransformer and then mainTransformer, so a presenter only has to subscribe to the
 * returned Flowable. No method keeps state between calls.
 */
package com.calledex.agency.payment.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.payment.bean.AccountInfoBean;
import com.calledex.agency.payment.bean.ManageAmountBean;
import com.calledex.agency.payment.bean.OrderInfoBean;
import com.calledex.agency.payment.bean.PayMethodListBean;
import com.calledex.agency.payment.bean.PayModeBean;
import com.calledex.agency.payment.bean.PayStatusBean;

import api.PaymentService;

import contract.PaymentApi;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Implements PaymentApi, and its getAccountInfo and getDefaultAccountInfo send the same arguments
 * as the PayAccountModel methods of those names.
 */
public class RechargePayModel extends BaseModel implements PaymentApi {
    @Override
    public Flowable<List<PayMethodListBean>> getPayMethods() {
        // getPayMethods and getPayModes call separate endpoints that return different bean types,
        // PayMethodListBean and PayModeBean.
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getPayMethods()
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer());
    }

    @Override
    public Flowable<OrderInfoBean> getOrderInfo(String orgId, String payModeId, String accountType, String payAmount) {
        // payAmount travels as a String, for example "100.00"; no formatting or range check happens
        // here.
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getOrderInfo(orgId, payModeId, accountType, payAmount)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer());
    }

    @Override
    public Flowable<PayStatusBean> getPayStatus(String outTradeNo) {
        // outTradeNo goes out as a single string, unchanged.
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getPayStatus(outTradeNo)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer());
    }

    /**
     * accountType and caOrgType are forwarded in that order, with no checks.
     */
    @Override
    public Flowable<ManageAmountBean> getManageAmount(String accountType, String caOrgType) {
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getManageAmount(accountType, caOrgType)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer());
    }

    @Override
    public Flowable<AccountInfoBean> getAccountInfo(String orgId) {
        // Sends orgId followed by two empty strings, the same as PayAccountModel.getAccountInfo.
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getAccountInfo(orgId, "", "")
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer());
    }

    @Override
    public Flowable<AccountInfoBean> getDefaultAccountInfo() {
        // Both arguments are fixed empty strings, so the default account request never varies with
        // the caller.
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getDefaultAccountInfo("", "")
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer());
    }

    @Override
    public Flowable<List<PayModeBean>> getPayModes() {
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getPayModes()
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer());
    }

}
