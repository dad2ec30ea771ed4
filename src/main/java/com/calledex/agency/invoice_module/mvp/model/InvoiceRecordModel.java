package com.calledex.agency.invoice_module.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.invoice_module.bean.OpenedInvoiceBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import invoice.api.InvoiceApi;

import app.invoice.OpenedInvoiceModel;

public class InvoiceRecordModel extends BaseModel implements OpenedInvoiceModel {

    /**
     * page and pageSize travel as ints while the rest are Strings. All seven go to
     * getIssuedInvoices unchanged and in the same order.
     */
    @Override
    public Flowable<List<OpenedInvoiceBean>> fetchOpenedInvoices(int page, int pageSize, String orderType, String payAccountType,
                                                                     String orgId, String userId, String useStatus) {
        return ZZHttpClient.getInstance().getApiService(InvoiceApi.class)
                .getIssuedInvoices(page, pageSize, orderType, payAccountType, orgId, userId, useStatus)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.dataTransformer());
    }
}
