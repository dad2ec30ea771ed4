package com.calledex.agency.payment.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.payment.bean.AccountInfoBean;

import api.PaymentService;

import contract.IPayAccountModel;

import ld.c_2;

public class PayAccountModel extends BaseModel implements IPayAccountModel {
    @Override
    public c_2<AccountInfoBean> getAccountInfo(String accountCompany) {
        // Only accountCompany comes from the caller; the two trailing arguments are always empty
        // strings.
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getAccountInfo(accountCompany,"","")
                .c(RxSchedulers.ioTransformer())
                .c(RxSchedulers.mainTransformer());
    }

    @Override
    public c_2<AccountInfoBean> getDefaultAccountInfo() {
        // Both arguments are fixed empty strings, so this call takes no input.
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getDefaultAccountInfo("","")
                .c(RxSchedulers.ioTransformer())
                .c(RxSchedulers.mainTransformer());
    }
}
