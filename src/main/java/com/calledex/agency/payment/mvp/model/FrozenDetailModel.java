package com.calledex.agency.payment.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.payment.bean.FrozenDetailListBean;

import api.PaymentService;

import contract.IFrozenDetailModel;

import java.util.List;

import ld.c_2;

/**
 * Two queries for frozen details, plain and keyword-filtered; both forward the paging arguments
 * unchanged.
 */
public class FrozenDetailModel extends BaseModel implements IFrozenDetailModel {

    @Override
    public c_2<List<FrozenDetailListBean>> getFrozenDetailsByKeyword(int page, int pageSize, String keyword) {
        // The presenter routes here only when the keyword is non-empty.
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getFrozenDetailsByKeyword(page, pageSize, keyword)
                .c(RxSchedulers.ioTransformer())
                .c(RxSchedulers.mainTransformer());
    }

    @Override
    public c_2<List<FrozenDetailListBean>> getFrozenDetails(int page, int pageSize) {
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getFrozenDetails(page, pageSize)
                .c(RxSchedulers.ioTransformer())
                .c(RxSchedulers.mainTransformer());
    }
}
