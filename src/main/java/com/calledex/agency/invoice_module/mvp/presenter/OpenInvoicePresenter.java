package com.calledex.agency.invoice_module.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.invoice_module.bean.OpenInvoiceBean;
import com.calledex.agency.invoice_module.bean.OpenInvoiceListBean;

import java.util.List;

import contract.OpenInvoiceModel;
import app.invoice.OpenInvoiceView;

import app.errors.ErrorMessages;

/**
 * Creates an invoice and loads the title list for the same view. Only the create path dismisses
 * the loading dialog.
 */
public class OpenInvoicePresenter extends BasePresenter<OpenInvoiceModel, OpenInvoiceView> {

    public OpenInvoicePresenter(OpenInvoiceModel model, OpenInvoiceView view) {
        super(model, view);
    }

    /**
     * Eighteen String arguments go to createOpenInvoice in this exact order, with the unprefixed
     * fields ahead of the buyer-prefixed block. A swap compiles silently.
     */
    public void submitOpenInvoice(String invoiceType, String invoiceTitle, String taxNumber,
                                  String companyAddress, String telephone, String depositBank,
                                  String account, String invoiceEmailAddress, String invoiceDrawTitle,
                                  String taxRate, String invoiceAmount, String remark,
                                  String buyerName, String buyerTaxNumber, String buyerAddress,
                                  String buyerTelephone, String buyerDepositBank, String buyerAccount) {
        addDisposable(model.createOpenInvoice(invoiceType, invoiceTitle, taxNumber, companyAddress,
                telephone, depositBank, account, invoiceEmailAddress, invoiceDrawTitle, taxRate,
                invoiceAmount, remark, buyerName, buyerTaxNumber, buyerAddress, buyerTelephone,
                buyerDepositBank, buyerAccount)
                .subscribeWith(new ResultObserver<OpenInvoiceBean>() {
                    @Override
                    public void onSuccess(OpenInvoiceBean data) {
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
     * Reuses the model's fetchOpenInvoiceList. On error only a message is shown and no list is
     * pushed to the view.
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
