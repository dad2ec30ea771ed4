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
    public Flowable<List<OrderListBean>> getOrders(int page, int pageSize, String orderStatus, String startTime, String endTime) {
        // Status and both time bounds pass through unchanged; null or empty values are not
        // filtered out here.
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getOrders(page, pageSize, orderStatus,startTime,endTime)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer());
    }

    @Override
    public Flowable<List<OrderListBean>> getOrdersByStatus(int page, int pageSize, String endTime, String fundUniqueNo) {
        // Arguments are forwarded by position, so callers must supply endTime before fundUniqueNo.
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getOrdersByStatus(page, pageSize, endTime, fundUniqueNo)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer());
    }

    @Override
    public Flowable<List<OrderListBean>> getOrdersByDate(int page, int pageSize, String startDate, String endDate) {
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getOrdersByDate(page, pageSize, startDate, endDate)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer());
    }

    @Override
    public Flowable<List<OrderListBean>> getOrdersFiltered(int page, int pageSize, String payStatus, String startDate, String endDate) {
        // payStatus takes the place that getOrders gives to orderStatus.
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getOrdersFiltered(page, pageSize, payStatus, startDate, endDate)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer());
    }
}
