/*
 * Sends an invoice by email for InvoiceRetryView. sendInvoiceEmail calls
 * InvoiceStatusModel.sendInvoiceEmail, subscribes a ResultObserver and registers the disposable
 * through addDisposable. The Optional delivered on success is never read; its arrival alone
 * triggers the view's confirmation callback. Errors become user text through
 * ErrorMessages.toUserMessage after the dialog is closed.
 */
package com.calledex.agency.invoice_module.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import app.invoice.InvoiceStatusModel;
import app.invoice.InvoiceRetryView;

import app.errors.ErrorMessages;

public class SendEmailPresenter extends BasePresenter<InvoiceStatusModel, InvoiceRetryView> {

    public SendEmailPresenter(InvoiceStatusModel model, InvoiceRetryView view) {
        super(model, view);
    }

    /**
     * Sends the invoice email through the model's sendInvoiceEmail. On success the view's onEmailSent runs after
     * the dialog closes, and on failure only a message is shown.
     */
    public void sendInvoiceEmail(String invoiceId, String email) {
        // The id and email address are passed as given, with no format or empty check before the
        // request.
        addDisposable(model.sendInvoiceEmail(invoiceId, email)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional optional) {
                        view.dismissLoadingDialog();
                        view.onEmailSent();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.dismissLoadingDialog();
                        view.showError(ErrorMessages.toUserMessage(throwable));
                    }

                    @Override
                    public void onComplete() {
                        // no-op
                    }
                }));
    }
}
