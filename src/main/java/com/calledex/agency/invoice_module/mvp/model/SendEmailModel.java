package com.calledex.agency.invoice_module.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import io.reactivex.rxjava3.core.Flowable;

import invoice.api.InvoiceApi;

import app.invoice.InvoiceStatusModel;

public class SendEmailModel extends BaseModel implements InvoiceStatusModel {

    /**
     * Calls sendInvoiceEmail with the invoice id and the email address. Success carries only an Optional and no
     * status value.
     */
    @Override
    public Flowable<Optional> sendInvoiceEmail(String id, String email) {
        return ZZHttpClient.getInstance().getApiService(InvoiceApi.class)
                .sendInvoiceEmail(id, email)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.optionalTransformer());
    }
}
