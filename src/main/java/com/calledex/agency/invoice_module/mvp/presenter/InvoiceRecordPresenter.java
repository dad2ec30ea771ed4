/*
 * Loads issued-invoice records for OpenedInvoiceView. loadInvoiceRecords forwards its seven
 * arguments unchanged to OpenedInvoiceModel.fetchOpenedInvoices and keeps the subscription through
 * addDisposable. Success hands the list straight to showOpenedInvoices. Neither path dismisses a
 * loading dialog, unlike the detail and title presenters.
 */
package com.calledex.agency.invoice_module.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.invoice_module.bean.OpenedInvoiceBean;

import java.util.List;

import app.invoice.OpenedInvoiceModel;
import app.invoice.OpenedInvoiceView;

import app.errors.ErrorMessages;

public class InvoiceRecordPresenter extends BasePresenter<OpenedInvoiceModel, OpenedInvoiceView> {

    public InvoiceRecordPresenter(OpenedInvoiceModel model, OpenedInvoiceView view) {
        super(model, view);
    }

    /**
     * This class holds no page counter, so the caller must supply page and pageSize on every call.
     */
    public void loadInvoiceRecords(int page, int pageSize, String orderType, String payAccountType,
                                   String orgId, String userId, String useStatus) {
        addDisposable(model.fetchOpenedInvoices(page, pageSize, orderType, payAccountType, orgId, userId, useStatus)
                .subscribeWith(new ResultObserver<List<OpenedInvoiceBean>>() {
                    @Override
                    public void onSuccess(List<OpenedInvoiceBean> data) {
                        view.showOpenedInvoices(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failure is reported twice: once through the general showError and once
                        // through the list-specific showOpenedInvoiceError. Each call converts the
                        // same throwable separately.
                        view.showError(ErrorMessages.toUserMessage(throwable));
                        view.showOpenedInvoiceError(ErrorMessages.toUserMessage(throwable));
                    }

                    @Override
                    public void onComplete() {
                        // no-op
                    }
                }));
    }
}
