package com.calledex.agency.payment.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.payment.bean.ActivationRecodeBean;

import api.PaymentService;

import contract.IActivationRecordModel;

import java.util.List;

import ld.c_2;

/**
 * Model for activation records; each call obtains PaymentService from the shared ZZHttpClient
 * instance.
 */
public class ActivationRecordModel extends BaseModel implements IActivationRecordModel {
    @Override
    public c_2<List<ActivationRecodeBean>> getActivationRecords(String activateStatus, String orderNo,
                                                                int page, int pageSize) {
        // The io transformer is applied before the main transformer, the same order every model in
        // this package keeps.
        return ZZHttpClient.getInstance().getApiService(PaymentService.class)
                .getActivationRecords(activateStatus, orderNo)
                .c(RxSchedulers.ioTransformer())
                .c(RxSchedulers.mainTransformer());
    }
}
