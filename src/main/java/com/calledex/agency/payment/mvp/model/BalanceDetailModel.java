package com.calledex.agency.payment.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.payment.bean.AccountDetailListBean;

import api.PaymentService;

import contract.IBalanceDetailModel;

import java.util.List;

import ld.c_2;

/**
 * Model for account detail lists, selected by a type string passed through unchanged.
 */
public class BalanceDetailModel extends BaseModel implements IBalanceDetailModel {
    @Override
    public c_2<List<AccountDetailListBean>> getBalanceDetails(String type) {
        // Same pipeline as the other models: a PaymentService request, then the io and main
        // transformers from RxSchedulers, in that order.
        return ZZHttpClient.getInstance().getApiService(PaymentService.class)
                .getBalanceDetails(type)
                .c(RxSchedulers.ioTransformer())
                .c(RxSchedulers.mainTransformer());
    }
}
