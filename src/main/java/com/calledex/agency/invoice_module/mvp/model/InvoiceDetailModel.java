/*
 * Fetches one invoice detail by invoiceDrawId through InvoiceApi.getInvoiceDrawInfo. It composes
 * ioTransformer and then dataTransformer, so the stream emits an InvoiceDetailBean.
 */
package com.calledex.agency.invoice_module.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.invoice_module.bean.InvoiceDetailBean;

import invoice.api.InvoiceApi;

import io.reactivex.rxjava3.core.Flowable;

import app.invoice.InvoiceDetailModel2;

public class InvoiceDetailModel extends BaseModel implements InvoiceDetailModel2 {

    /**
     * The id is passed through untouched, with no null or empty check here.
     */
    @Override
    public Flowable<InvoiceDetailBean> fetchInvoiceDetail(String invoiceDrawId) {
        return ZZHttpClient.getInstance().getApiService(InvoiceApi.class)
                .getInvoiceDrawInfo(invoiceDrawId)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.dataTransformer());
    }
}
