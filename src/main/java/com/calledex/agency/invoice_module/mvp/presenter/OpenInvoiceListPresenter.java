/*
 * Loads a list of OpenInvoiceListBean items for OpenInvoiceListView. loadOpenInvoiceList calls
 * OpenInvoiceListModel2.fetchOpenInvoiceList with no arguments, subscribes a ResultObserver and
 * registers it through addDisposable. Both outcomes close the loading dialog first. Success then
 * passes the list to showOpenInvoiceListItems, and failure shows text from
 * ErrorMessages.toUserMessage.
 */
package com.calledex.agency.invoice_module.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.invoice_module.bean.OpenInvoiceListBean;

import java.util.List;

import app.invoice.OpenInvoiceListModel2;
import app.invoice.OpenInvoiceListView;

import app.errors.ErrorMessages;

public class OpenInvoiceListPresenter extends BasePresenter<OpenInvoiceListModel2, OpenInvoiceListView> {

    public OpenInvoiceListPresenter(OpenInvoiceListModel2 model, OpenInvoiceListView view) {
        super(model, view);
    }

    public void loadOpenInvoiceList() {
        addDisposable(model.fetchOpenInvoiceList()
                .subscribeWith(new ResultObserver<List<OpenInvoiceListBean>>() {
                    @Override
                    public void onSuccess(List<OpenInvoiceListBean> data) {
                        view.dismissLoadingDialog();
                        // The list goes to the view unchanged, including when it is empty. No
                        // filtering or count check happens here.
                        view.showOpenInvoiceListItems(data);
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
