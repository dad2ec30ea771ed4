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
     * Arguments reach getNotIssuedInvoiceOrders in declared order. page, pageSize and pageNo are ints
     * and the rest are Strings, so mixing the two kinds fails to compile.
     */
    @Override
    public Flowable<List<NotOpenInvoiceBean>> fetchNotOpenInvoices(int page, int pageSize, int pageNo,
                                                                       String payAccountType, String orgId, String lastDataMonth) {
        return ZZHttpClient.getInstance().getApiService(InvoiceApi.class)
                .getNotIssuedInvoiceOrders(page, pageSize, pageNo, payAccountType, orgId, lastDataMonth)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.dataTransformer());
    }
}
