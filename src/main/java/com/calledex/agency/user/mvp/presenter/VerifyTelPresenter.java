/*
 * Routes one request through the model and back to the view; the presenter keeps no state of its
 * own.
 */
package com.calledex.agency.user.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.user.bean.VerifyUserBean;

import app.user.contract.IdentityCheckModel;
import app.user.contract.IdentityVerifyView;

import app.errors.ErrorMessages;

/**
 * Checks whether a telephone with its area code is registered. Both outcomes hide loading first.
 */
public class VerifyTelPresenter extends BasePresenter<IdentityCheckModel, IdentityVerifyView> {
    public VerifyTelPresenter(IdentityCheckModel model, IdentityVerifyView view) {
        super(model, view);
    }

    public void verifyTelephone(String telephone, String areaCode) {
        // Telephone and area code pass through as given, with no empty check, and loading is not
        // shown here.
        addDisposable(model.checkRegisterStatus(telephone, areaCode).subscribeWith(new ResultObserver<VerifyUserBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                view.hideLoading();
                // Failures appear as a toast, not through showError.
                view.showToast(ErrorMessages.toUserMessage(throwable));
            }

            @Override
            public void onSuccess(VerifyUserBean data) {
                view.hideLoading();
                view.onIdentityResult(data);
            }
        }));
    }

}
