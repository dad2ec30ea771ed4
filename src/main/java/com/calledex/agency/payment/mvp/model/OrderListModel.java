package com.calledex.agency.payment.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.payment.bean.OrderListBean;

import api.PaymentService;

import contract.IOrderListModel;

import java.util.List;

import ld.c_2;

/**
 * Four order list queries sharing one page and pageSize pair; they differ only in the filter
 * arguments sent to PaymentService.
 */
public class OrderListModel extends BaseModel implements IOrderListModel {

    @Override
    public c_2<List<OrderListBean>> getOrders(int page, int pageSize, String orderStatus, String startTime, String endTime) {
        // Status and both time bounds pass through unchanged; null or empty values are not
        // filtered out here.
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getOrders(page, pageSize, orderStatus,startTime,endTime)
                .c(RxSchedulers.ioTransformer())
                .c(RxSchedulers.mainTransformer());
    }

    @Override
    public c_2<List<OrderListBean>> getOrdersByStatus(int page, int pageSize, String endTime, String fundUniqueNo) {
        // Arguments are forwarded by position, so callers must supply endTime before fundUniqueNo.
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getOrdersByStatus(page, pageSize, endTime, fundUniqueNo)
                .c(RxSchedulers.ioTransformer())
                .c(RxSchedulers.mainTransformer());
    }

    @Override
    public c_2<List<OrderListBean>> getOrdersByDate(int page, int pageSize, String startDate, String endDate) {
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getOrdersByDate(page, pageSize, startDate, endDate)
                .c(RxSchedulers.ioTransformer())
                .c(RxSchedulers.mainTransformer());
    }

    @Override
    public c_2<List<OrderListBean>> getOrdersFiltered(int page, int pageSize, String payStatus, String startDate, String endDate) {
        // payStatus takes the place that getOrders gives to orderStatus.
        return ZZHttpClient.getInstance().getApiService(PaymentService.class).getOrdersFiltered(page, pageSize, payStatus, startDate, endDate)
                .c(RxSchedulers.ioTransformer())
                .c(RxSchedulers.mainTransformer());
    }
}
