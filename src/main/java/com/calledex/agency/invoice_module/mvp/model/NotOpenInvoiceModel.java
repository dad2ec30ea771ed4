package com.calledex.agency.invoice_module.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.invoice_module.bean.NotOpenInvoiceBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import invoice.api.InvoiceApi;

import app.invoice.NotOpenInvoiceModel2;

public class NotOpenInvoiceModel extends BaseModel implements NotOpenInvoiceModel2 {

    /**
     * Arguments reach getNotIssuedInvoiceOrders in declared order. page, yxbz and flag are ints
     * and the rest are Strings, so mixing the two kinds fails to compile.
     */
    @Override
    public Flowable<List<NotOpenInvoiceBean>> fetchNotOpenInvoices(int page, int yxbz, int flag,
                                                                       String pageNum, String pageSize, String sorter) {
        return ZZHttpClient.getInstance().getApiService(InvoiceApi.class)
                .getNotIssuedInvoiceOrders(page, yxbz, flag, pageNum, pageSize, sorter)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.dataTransformer());
    }
}
