/*
 * Loads one invoice detail for InvoiceDetailView. loadInvoiceDetail asks InvoiceDetailModel2 for
 * the bean by invoiceDrawId, subscribes a ResultObserver and registers the disposable with
 * addDisposable. Both outcomes close the loading dialog before anything else. Success then passes
 * the bean to showInvoiceDetail, and failure shows text from ErrorMessages.toUserMessage.
 */
package com.calledex.agency.invoice_module.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.invoice_module.bean.InvoiceDetailBean;

import app.invoice.InvoiceDetailModel2;
import app.invoice.InvoiceDetailView;

import app.errors.ErrorMessages;

public class InvoiceDetailPresenter extends BasePresenter<InvoiceDetailModel2, InvoiceDetailView> {

    public InvoiceDetailPresenter(InvoiceDetailModel2 model, InvoiceDetailView view) {
        super(model, view);
    }

    public void loadInvoiceDetail(String invoiceDrawId) {
        addDisposable(model.fetchInvoiceDetail(invoiceDrawId)
                .subscribeWith(new ResultObserver<InvoiceDetailBean>() {
                    @Override
                    public void onSuccess(InvoiceDetailBean bean) {
                        view.dismissLoadingDialog();
                        // The bean reaches the view exactly as received, with no null check here.
                        view.showInvoiceDetail(bean);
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
