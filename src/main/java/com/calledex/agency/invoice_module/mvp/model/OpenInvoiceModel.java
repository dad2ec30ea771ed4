/*
 * Turns the eighteen invoice form values into a drawInvoice request and returns it as a Flowable.
 * The request first goes through RxSchedulers.ioTransformer for threading, then through
 * dataTransformer, which gives the Flowable of OpenInvoiceBean that callers receive.
 */
package com.calledex.agency.invoice_module.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.invoice_module.bean.OpenInvoiceBean;

import io.reactivex.rxjava3.core.Flowable;

import invoice.api.InvoiceApi;

/**
 * Draws an invoice for the chosen orders through InvoiceApi; the saved titles are listed as in
 * OpenInvoiceListModel.
 */
public class OpenInvoiceModel extends OpenInvoiceListModel implements contract.OpenInvoiceModel {

    @Override
    public Flowable<OpenInvoiceBean> createOpenInvoice(String orderIdList, String selectType, String invoiceCode,
                                                       String invoiceType, String invoiceTitle, String taxNumber,
                                                       String invoiceAmount, String email, String mark, String userId,
                                                       String orgId, String orderId, String orderType, String payAccountType,
                                                       String address, String telephoneNum, String bankName, String bankAccount) {
        // The arguments are passed in the same order as the parameters; since all are strings,
        // swapping two would still compile but send values in the wrong fields.
        return ZZHttpClient.getInstance().getApiService(InvoiceApi.class)
                .drawInvoice(orderIdList, selectType, invoiceCode, invoiceType, invoiceTitle, taxNumber, invoiceAmount,
                        email, mark, userId, orgId, orderId, orderType, payAccountType, address, telephoneNum,
                        bankName, bankAccount)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.dataTransformer());
    }
}
