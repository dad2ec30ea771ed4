/*
 * Requests the organisation list from the model and shows it on the view, or shows the user-facing
 * error text from ErrorMessages.toUserMessage.
 */
package com.calledex.agency.payment.mvp.presenter;

import app.errors.ErrorMessages;

import app.rx.ResultObserver;

import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import contract.IPaymentAccountListModel;
import contract.IPaymentAccountView;

import java.util.List;

public class PaymentAccountListPresenter extends BasePresenter<IPaymentAccountListModel, IPaymentAccountView> {
    public PaymentAccountListPresenter(IPaymentAccountListModel model, IPaymentAccountView view) {
        super(model, view);
    }

    public void loadOrgList() {
        addDisposable(model.getOrgList()
                .subscribeWith(new ResultObserver<List<OrgDetailsBean>>() {
                    @Override
                    public void onSuccess(List<OrgDetailsBean> orgDetailsBeans) {
                        // No loading indicator is shown or hidden here; the list goes to
                        // showOrgList as received.
                        view.showOrgList(orgDetailsBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors use showError here, while the detail and order presenters use
                        // showError2.
                        view.showError(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
