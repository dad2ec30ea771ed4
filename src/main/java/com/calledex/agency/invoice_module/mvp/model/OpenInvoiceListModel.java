/*
 * Loads a list of OpenInvoiceListBean items through InvoiceApi.getInvoiceTitleList, which takes no
 * arguments. ioTransformer is composed first and dataTransformer second.
 */
package com.calledex.agency.invoice_module.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.invoice_module.bean.OpenInvoiceListBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import invoice.api.InvoiceApi;

import app.invoice.OpenInvoiceListModel2;

public class OpenInvoiceListModel extends BaseModel implements OpenInvoiceListModel2 {

    /**
     * With no parameters there is no paging on this side. Each call builds a fresh request and
     * keeps nothing between calls.
     */
    @Override
    public Flowable<List<OpenInvoiceListBean>> fetchOpenInvoiceList() {
        return ZZHttpClient.getInstance().getApiService(InvoiceApi.class)
                .getInvoiceTitleList()
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.dataTransformer());
    }
}
