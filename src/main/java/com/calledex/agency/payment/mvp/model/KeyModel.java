package com.calledex.agency.payment.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.bean.KeyBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import api.PaymentService;

import contract.IKeyModel;

import ld.c_2;

public class KeyModel extends BaseModel implements IKeyModel {
    @Override
    public c_2<Optional> submitKey(String tssVersionId, String pin, String type) {
        // submitKey ends with optionalTransformer instead of mainTransformer because its result
        // type is Optional; the presenter uses only the success signal.
        return ZZHttpClient.getInstance().getApiService(PaymentService.class)
                .submitKey(tssVersionId, pin, type)
                .c(RxSchedulers.ioTransformer())
                .c(RxSchedulers.optionalTransformer());
    }

    @Override
    public c_2<KeyBean> getKey(String type) {
        // getKey returns a KeyBean and uses mainTransformer like the other models.
        return ZZHttpClient.getInstance().getApiService(PaymentService.class)
                .getKey(type)
                .c(RxSchedulers.ioTransformer())
                .c(RxSchedulers.mainTransformer());
    }
}
