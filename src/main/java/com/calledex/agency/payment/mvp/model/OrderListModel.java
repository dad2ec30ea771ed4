package com.calledex.agency.payment.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.payment.bean.OrderListBean;

import api.PaymentService;

import contract.IOrderListModel;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Four order list queries sharing one page and pageSize pair: consumption or recharge orders, the
 * user's own or an organisation's.
 */
public class OrderListModel extends BaseModel implements IOrderListModel {

    @Override
    public Flowable<List<OrderListBean>> getOrgConsumeOrders(int page, int pageSize, String orgId, String month, String lastMonth) {
        // orgId, month and lastMonth pass through unchanged; null or empty values are not
        // filtered out here.
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getOrgConsumeOrders(page, pageSize, orgId,month,lastMonth)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer());
    }

    @Override
    public Flowable<List<OrderListBean>> getConsumeOrders(int page, int pageSize, String month, String lastMonth) {
        // Arguments are forwarded by position, so callers must supply month before lastMonth.
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getConsumeOrders(page, pageSize, month, lastMonth)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer());
    }

    @Override
    public Flowable<List<OrderListBean>> getRechargeOrders(int page, int pageSize, String month, String lastMonth) {
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getRechargeOrders(page, pageSize, month, lastMonth)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer());
    }

    @Override
    public Flowable<List<OrderListBean>> getOrgRechargeOrders(int page, int pageSize, String orgId, String month, String lastMonth) {
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getOrgRechargeOrders(page, pageSize, orgId, month, lastMonth)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer());
    }
}
