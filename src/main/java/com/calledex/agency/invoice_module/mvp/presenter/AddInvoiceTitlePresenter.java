/*
 * Drives the add, delete and modify actions for invoice titles. Each public method calls the
 * matching InvoiceTitleModel request, subscribes a ResultObserver and hands the returned
 * disposable to addDisposable. Results go back to InvoiceActionView: every path closes the loading
 * dialog first. After that, success sends a different view signal per action, and failure shows
 * text from ErrorMessages.toUserMessage. The Optional payload is never read. The methods share
 * nothing beyond the model and view passed to the base constructor.
 */
package com.calledex.agency.invoice_module.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import app.errors.ErrorMessages;

import contract.InvoiceTitleModel;
import app.invoice.InvoiceActionView;

public class AddInvoiceTitlePresenter extends BasePresenter<InvoiceTitleModel, InvoiceActionView> {

    public AddInvoiceTitlePresenter(InvoiceTitleModel model, InvoiceActionView view) {
        super(model, view);
    }

    /**
     * Arguments go to model.addInvoiceTitle by position, not by name. The parameter names here
     * differ from the model's, so the order in this call alone decides which value fills which
     * request field.
     */
    public void addInvoiceTitle(String invoiceType, String invoiceTitle, String taxNumber,
                                String email, String userId, String mark, String address,
                                String telephoneNum, String bankName, String bankAccount) {
        addDisposable(model.addInvoiceTitle(invoiceType, invoiceTitle, taxNumber, email,
                userId, mark, address, telephoneNum, bankName, bankAccount)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional optional) {
                        view.dismissLoadingDialog();
                        // The add path ends with hideLoading. Delete and modify end with
                        // showLoading and showEmpty instead, so a view that reacts to success must
                        // handle each signal separately.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.dismissLoadingDialog();
                        // The same throwable-to-text conversion is used in every observer of this
                        // class, so changing ErrorMessages changes all three messages.
                        view.showError(ErrorMessages.toUserMessage(throwable));
                    }

                    @Override
                    public void onComplete() {
                        // no-op
                    }
                }));
    }

    /**
     * Deletes by id alone. On success the dialog is dismissed and then showLoading is called.
     */
    public void deleteInvoiceTitle(String invoiceId) {
        addDisposable(model.deleteInvoiceTitle(invoiceId)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional optional) {
                        view.dismissLoadingDialog();
                        view.showLoading();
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

    /**
     * Uses the same positional forwarding as addInvoiceTitle, with id placed first to match
     * modifyInvoiceTitle's leading id parameter.
     */
    public void submitInvoiceTitleDetail(String id, String invoiceType, String invoiceTitle, String taxNumber,
                                         String email, String userId, String mark, String address,
                                         String telephoneNum, String bankName, String bankAccount) {
        addDisposable(model.modifyInvoiceTitle(id, invoiceType, invoiceTitle, taxNumber, email,
                userId, mark, address, telephoneNum, bankName, bankAccount)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional optional) {
                        view.dismissLoadingDialog();
                        // Success here ends with showEmpty rather than a loading toggle.
                        view.showEmpty();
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
