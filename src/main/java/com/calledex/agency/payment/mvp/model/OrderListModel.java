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
 * Four order list queries sharing one page and pageSize pair; they differ only in the filter
 * arguments sent to PaymentService.
 */
public class OrderListModel extends BaseModel implements IOrderListModel {

    @Override
    public Flowable<List<OrderListBean>> getOrders(int page, int pageSize, String orgId, String month, String lastMonth) {
        // orgId, month and lastMonth pass through unchanged; null or empty values are not
        // filtered out here.
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getOrders(page, pageSize, orgId,month,lastMonth)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer());
    }

    @Override
    public Flowable<List<OrderListBean>> getOrdersByStatus(int page, int pageSize, String month, String lastMonth) {
        // Arguments are forwarded by position, so callers must supply month before lastMonth.
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getOrdersByStatus(page, pageSize, month, lastMonth)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer());
    }

    @Override
    public Flowable<List<OrderListBean>> getOrdersByDate(int page, int pageSize, String month, String lastMonth) {
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getOrdersByDate(page, pageSize, month, lastMonth)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer());
    }

    @Override
    public Flowable<List<OrderListBean>> getOrdersFiltered(int page, int pageSize, String orgId, String month, String lastMonth) {
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getOrdersFiltered(page, pageSize, orgId, month, lastMonth)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer());
    }
}
