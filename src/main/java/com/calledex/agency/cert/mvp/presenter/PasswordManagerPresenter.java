/*
 * Fetches a user's security verification status and turns it into either a progress step or an
 * error on the view. The subscription is registered with addDisposable.
 */
package com.calledex.agency.cert.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.cert.bean.UserSecurityStatusBean;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import app.contract.SecurityPresenter;
import app.contract.SecurityStatusModel;
import app.errors.ErrorMessages;

public class PasswordManagerPresenter extends BasePresenter<SecurityStatusModel,SecurityPresenter>{

    public PasswordManagerPresenter(SecurityStatusModel model, SecurityPresenter view) {
        super(model, view);
    }

    /**
     * account, key, safetyVerifyType and optType go to fetchSecurityStatus in that same order.
     */
    public void checkVerifyStatus(String account, String key, String safetyVerifyType, String optType) {
        addDisposable(model
                .fetchSecurityStatus(account, key, safetyVerifyType,
                        optType).subscribeWith(new ResultObserver<UserSecurityStatusBean>() {
                    @Override
                    public void onSuccess(UserSecurityStatusBean statusBean) {
                        // The literal is compared first, so a null status gives false rather than
                        // an exception. A status of "01" calls showProgress, while "02" or null
                        // shows the bean's own message through showError.
                        if("01".equals(statusBean.getVerifyStatus())){
                            view.showProgress();
                        } else {
                            view.showError(statusBean.getMessage());
                        }
                        // Loading is dismissed after either branch, so it always follows the
                        // progress or error call. On a transport failure it instead comes before
                        // showError.
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showError(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }
}
