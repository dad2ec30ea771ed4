/*
 * Runs the mobile-verification and password flows: requesting a verification, sending a code,
 * setting, resetting, changing and checking a transaction password. Each public method makes one
 * model call, registers the subscription with addDisposable and routes the outcome to the view.
 * Every error path dismisses loading and shows ErrorMessages.toUserMessage as a toast. The methods
 * differ in which view callback success triggers and in whether loading is dismissed before or
 * after it. requestMobileVerify hands the view a mobileVerifyId, and changeCertPassword takes a
 * mobileVerifyId among its parameters.
 */
package com.calledex.agency.cert.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.my.ui.fragment.bean.MobileVerificationBean;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import app.contract.MobileVerifyModel;
import app.contract.MobileVerifyView;
import app.errors.ErrorMessages;

public class CertPasswordPresenter extends BasePresenter<MobileVerifyModel, MobileVerifyView> {
    public CertPasswordPresenter(MobileVerifyModel model, MobileVerifyView view) {
        super(model, view);
    }

    /**
     * telephoneNum, checkCode and areaCode go to fetchMobileInfo in that order. Only the
     * verification id read from the result reaches the view, through showMessage, after loading is
     * dismissed. The rest of the bean is not used here.
     */
    public  void requestMobileVerify(String telephoneNum, String checkCode, String areaCode) {
        addDisposable(model.fetchMobileInfo(telephoneNum, checkCode, areaCode)
                .subscribeWith(new ResultObserver<MobileVerificationBean>() {
                    @Override
                    public void onSuccess(MobileVerificationBean mobileVerificationBean) {
                        view.dismissLoading();
                        view.showMessage(mobileVerificationBean.getMobileVerifyId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showToast(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /**
     * telephoneNum and areaCode go to sendCode. The response body is ignored.
     */
    public void sendCode(String telephoneNum, String areaCode) {
        addDisposable(model.sendCode(telephoneNum, areaCode)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional optional) {
                        view.dismissLoading();
                        view.showLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showToast(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /**
     * telephoneNum and password go to setTransactionPassword. On success, loading is dismissed before
     * onPasswordSet runs.
     */
    public void setPassword(String telephoneNum, String password) {
        // The Optional returned by setTransactionPassword is not read. Success is signalled only
        // by the onPasswordSet callback.
        addDisposable(model.setTransactionPassword(telephoneNum, password)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional optional) {
                        view.dismissLoading();
                        view.onPasswordSet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showToast(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /**
     * The five values go to submitMobileVerify in the order telephoneNum, password, checkCode,
     * mobileVerifyId, areaCode. Swapping two of the Strings would still compile.
     */
    public void changeCertPassword(String telephoneNum, String password, String checkCode, String mobileVerifyId, String areaCode) {
        addDisposable(model.submitMobileVerify(telephoneNum, password, checkCode, mobileVerifyId, areaCode)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional optional) {
                        view.onPasswordReset();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showToast(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /**
     * telephoneNum, oldPassword and newPassword go to updateUserPassword. On success the view gets onPasswordUpdated first and
     * has loading dismissed afterwards.
     */
    public void updatePassword(String telephoneNum, String oldPassword, String newPassword) {
        // The old and new passwords are forwarded as given. No comparison or format check between
        // them happens in this presenter.
        addDisposable(model.updateUserPassword(telephoneNum, oldPassword, newPassword)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional optional) {
                        view.onPasswordUpdated();
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showToast(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /**
     * telephoneNum and password go to verifyTransactionPassword.
     */
    public void verifyTransactionPassword(String telephoneNum, String password) {
        // Success and failure each end with their own callback, so the view can continue or reset
        // the entry field.
        addDisposable(model.verifyTransactionPassword(telephoneNum, password)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional optional) {
                        // onOldPasswordVerified runs before loading is dismissed, the same order
                        // as updatePassword uses.
                        view.onOldPasswordVerified();
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showToast(ErrorMessages.toUserMessage(e));
                        // The rejection callback runs last, after loading is dismissed and the
                        // toast call has been made.
                        view.onOldPasswordRejected();
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }
}
