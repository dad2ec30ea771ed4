/*
 * Loads a page of NotOpenInvoiceBean items for NotOpenInvoiceView. loadNotOpenInvoices passes its
 * six arguments unchanged to NotOpenInvoiceModel2.fetchNotOpenInvoices and registers the
 * subscription with addDisposable. Success gives the list to showNotOpenInvoices. Neither path
 * dismisses a loading dialog.
 */
package com.calledex.agency.invoice_module.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.invoice_module.bean.NotOpenInvoiceBean;

import java.util.List;

import app.invoice.NotOpenInvoiceModel2;
import app.invoice.NotOpenInvoiceView;

import app.errors.ErrorMessages;

public class NotOpenInvoicePresenter extends BasePresenter<NotOpenInvoiceModel2, NotOpenInvoiceView> {

    public NotOpenInvoicePresenter(NotOpenInvoiceModel2 model, NotOpenInvoiceView view) {
        super(model, view);
    }

    /**
     * Both page and pageNo are sent. This presenter does not relate the two, so the caller sets
     * each one.
     */
    public void loadNotOpenInvoices(int page, int pageSize, int pageNo, String payAccountType,
                                    String orgId, String lastDataMonth) {
        addDisposable(model.fetchNotOpenInvoices(page, pageSize, pageNo, payAccountType, orgId, lastDataMonth)
                .subscribeWith(new ResultObserver<List<NotOpenInvoiceBean>>() {
                    @Override
                    public void onSuccess(List<NotOpenInvoiceBean> data) {
                        view.showNotOpenInvoices(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failure is reported twice, through showError and
                        // showNotOpenInvoiceError. Each converts the same throwable with its own
                        // toUserMessage call.
                        view.showError(ErrorMessages.toUserMessage(throwable));
                        view.showNotOpenInvoiceError(ErrorMessages.toUserMessage(throwable));
                    }

                    @Override
                    public void onComplete() {
                        // no-op
                    }
                }));
    }
}
