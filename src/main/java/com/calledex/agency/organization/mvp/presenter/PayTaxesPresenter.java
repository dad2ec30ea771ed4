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
     * apiCode is passed only to getOrgSeal. On success the submit result is shown first, and then
     * the loading is hidden.
     */
    public void payTaxes(String orgType,String orgId, String userNo,String invokeNo, String apiCode){
        addDisposable(model.getOrgSeal(orgType,orgId, userNo,invokeNo, apiCode).subscribeWith(new ResultObserver<Optional>() {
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
     * This takes the same ids as payTaxes but no apiCode. On error the message is shown before the
     * loading is hidden.
     */
    public void confirmPayment(String orgType, String orgId, String userNo, String invokeNo){
        addDisposable(model.getOrgCode(orgType, orgId, userNo, invokeNo).subscribeWith(new ResultObserver<Optional>() {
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
