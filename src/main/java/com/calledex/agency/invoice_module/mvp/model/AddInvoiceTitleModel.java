/*
 * Wraps three invoice-title requests on InvoiceApi: modify, add and delete. Each call fetches the
 * API service from ZZHttpClient.getInstance() and returns a Flowable<Optional>. Every chain
 * composes RxSchedulers.ioTransformer first and optionalTransformer second. The class has no
 * fields, so the three methods share nothing and can be called in any order.
 */
package com.calledex.agency.invoice_module.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import invoice.api.InvoiceApi;

import io.reactivex.rxjava3.core.Flowable;

import contract.InvoiceTitleModel;

public class AddInvoiceTitleModel extends BaseModel implements InvoiceTitleModel {

    /**
     * Forwards all eleven arguments to InvoiceApi.modifyInvoiceTitle in declared order. Every one
     * is a String, so two swapped values still compile and are sent under each other's field.
     */
    @Override
    public Flowable<Optional> modifyInvoiceTitle(String id, String invoiceTitle, String taxNumber, String companyAddress,
                                                     String telephone, String depositBank, String account, String invoiceEmailAddress,
                                                     String defaultFlag, String invoiceType, String ownerCompanyId) {
        return ZZHttpClient.getInstance().getApiService(InvoiceApi.class)
                .modifyInvoiceTitle(id, invoiceTitle, taxNumber, companyAddress, telephone, depositBank, account,
                        invoiceEmailAddress, defaultFlag, invoiceType, ownerCompanyId)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.optionalTransformer());
    }

    /**
     * Takes the same fields as modifyInvoiceTitle without the leading id and forwards them to
     * addInvoiceTitle in declared order.
     */
    @Override
    public Flowable<Optional> addInvoiceTitle(String invoiceTitle, String taxNumber, String companyAddress,
                                                  String telephone, String depositBank, String account, String invoiceEmailAddress,
                                                  String defaultFlag, String invoiceType, String ownerCompanyId) {
        return ZZHttpClient.getInstance().getApiService(InvoiceApi.class)
                .addInvoiceTitle(invoiceTitle, taxNumber, companyAddress, telephone, depositBank, account,
                        invoiceEmailAddress, defaultFlag, invoiceType, ownerCompanyId)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.optionalTransformer());
    }

    /**
     * Only the id is sent. As with the other two calls, the caller gets an Optional, and the
     * presenters in this module treat its arrival as success without reading it.
     */
    @Override
    public Flowable<Optional> deleteInvoiceTitle(String id) {
        return ZZHttpClient.getInstance().getApiService(InvoiceApi.class)
                .deleteInvoiceTitle(id)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.optionalTransformer());
    }
}
