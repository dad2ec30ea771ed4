package com.calledex.agency.organization.mvp.presenter;

import app.errors.ErrorMessages;
import app.org.OrgGardeTro;
import app.org.OrgStatusView;
import app.rx.ResultObserver;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

/**
 * Presenter for the tax payment step. Both requests report their errors through showMessage.
 */
public class PayTaxesPresenter extends BasePresenter<OrgGardeTro, OrgStatusView>{

    public PayTaxesPresenter(OrgGardeTro api, OrgStatusView view) {
        super(api, view);
    }

    /**
     * Saves the bank name, bank account and registered capital. On success the submit result is
     * shown first, and then the loading is hidden.
     */
    public void submitBankInfo(String orgId,String userId, String bankName,String bankAccount, String registeredCapital){
        addDisposable(model.addOrgBankInfo(orgId,userId, bankName,bankAccount, registeredCapital).subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional optional) {
                view.showSubmitOk();
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(ErrorMessages.toUserMessage(e));
                view.hideLoading();
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Saves the tax number and the taxpayer type. On error the message is shown before the loading
     * is hidden.
     */
    public void submitTaxpayerInfo(String taxNumber, String userId, String orgId, String taxpayerType){
        addDisposable(model.addOrgTaxpayerType(taxNumber, userId, orgId, taxpayerType).subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional data) {
                view.showSubmitOk();
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(ErrorMessages.toUserMessage(e));
                view.hideLoading();
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
