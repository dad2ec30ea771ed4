/*
 * Handles two requests for OpenInvoiceView. submitOpenInvoice sends
 * OpenInvoiceModel.createOpenInvoice and shows the returned OpenInvoiceBean. loadOpenInvoices
 * fetches a list of OpenInvoiceListBean items from the same model. Each subscription is registered
 * with addDisposable. Only the submit path closes the loading dialog; the list load reports
 * success or error without touching it. The two calls share no state in this class, so they can
 * run in any order.
 */
package com.calledex.agency.invoice_module.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.invoice_module.bean.OpenInvoiceBean;
import com.calledex.agency.invoice_module.bean.OpenInvoiceListBean;

import java.util.List;

import contract.OpenInvoiceModel;
import app.invoice.OpenInvoiceView;

import app.errors.ErrorMessages;

public class OpenInvoicePresenter extends BasePresenter<OpenInvoiceModel, OpenInvoiceView> {

    public OpenInvoicePresenter(OpenInvoiceModel model, OpenInvoiceView view) {
        super(model, view);
    }

    /**
     * Eighteen String arguments go to createOpenInvoice in this exact order. A swap compiles
     * silently.
     */
    public void submitOpenInvoice(String orderIdList, String selectType, String invoiceCode,
                                  String invoiceType, String invoiceTitle, String taxNumber,
                                  String invoiceAmount, String email, String mark,
                                  String userId, String orgId, String orderId,
                                  String orderType, String payAccountType, String address,
                                  String telephoneNum, String bankName, String bankAccount) {
        addDisposable(model.createOpenInvoice(orderIdList, selectType, invoiceCode, invoiceType,
                invoiceTitle, taxNumber, invoiceAmount, email, mark, userId,
                orgId, orderId, orderType, payAccountType, address, telephoneNum,
                bankName, bankAccount)
                .subscribeWith(new ResultObserver<OpenInvoiceBean>() {
                    @Override
                    public void onSuccess(OpenInvoiceBean data) {
                        // Dismissal comes first on both outcomes of the submit, so the dialog is
                        // closed whether the request succeeds or fails.
                        view.dismissLoadingDialog();
                        view.showOpenInvoice(data);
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
     * Calls OpenInvoiceModel's own fetchOpenInvoiceList and sends the result to
     * showOpenInvoiceList. No dialog is dismissed on either outcome.
     */
    public void loadOpenInvoices() {
        addDisposable(model.fetchOpenInvoiceList()
                .subscribeWith(new ResultObserver<List<OpenInvoiceListBean>>() {
                    @Override
                    public void onSuccess(List<OpenInvoiceListBean> data) {
                        view.showOpenInvoiceList(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failure calls showError only. showOpenInvoiceList is not called, so no
                        // empty list is pushed to the view.
                        view.showError(ErrorMessages.toUserMessage(throwable));
                    }

                    @Override
                    public void onComplete() {
                        // no-op
                    }
                }));
    }

    public void onInvoiceSelected(String invoiceDrawId) {
    }
}
