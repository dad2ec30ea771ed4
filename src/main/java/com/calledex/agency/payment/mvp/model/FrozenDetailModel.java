package com.calledex.agency.payment.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.payment.bean.FrozenDetailListBean;

import api.PaymentService;

import contract.IFrozenDetailModel;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Two queries for frozen details, plain and for one organisation; both forward the paging arguments
 * unchanged.
 */
public class FrozenDetailModel extends BaseModel implements IFrozenDetailModel {

    @Override
    public Flowable<List<FrozenDetailListBean>> getOrgFrozenDetails(int page, int pageSize, String orgId) {
        // The presenter routes here only when the orgId is non-empty.
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getOrgFrozenDetails(page, pageSize, orgId)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer());
    }

    @Override
    public Flowable<List<FrozenDetailListBean>> getFrozenDetails(int page, int pageSize) {
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getFrozenDetails(page, pageSize)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer());
    }
}
