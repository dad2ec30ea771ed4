/*
 * Fetches the orders linked to one invoiceDrawId through InvoiceApi.getOrdersByInvoiceId, paged by
 * page and pageSize. It returns Flowable<List<OrderInfoBean>> after ioTransformer and then
 * dataTransformer. OrderListPresenter reaches it through the OrderInfoModel interface and keeps no
 * page state of its own.
 */
package com.calledex.agency.invoice_module.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.invoice_module.bean.OrderInfoBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import invoice.api.InvoiceApi;

import app.invoice.OrderInfoModel;

public class OrderListModel extends BaseModel implements OrderInfoModel {

    /**
     * Requests orders for a single invoiceDrawId through getOrdersByInvoiceId, passing page,
     * pageSize and the id in that order.
     */
    @Override
    public Flowable<List<OrderInfoBean>> fetchOrderInfos(int page, int pageSize, int yxbz, String invoiceDrawId) {
        // For example, page 1, pageSize 20 and id "A" become getOrdersByInvoiceId(1, 20, "A").
        return ZZHttpClient.getInstance().getApiService(InvoiceApi.class)
                .getOrdersByInvoiceId(page, pageSize, invoiceDrawId)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.dataTransformer());
    }
}
