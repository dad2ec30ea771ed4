/*
 * Drives the phone-binding screen: fetch a verification code, check it with a position value
 * (xpos), send a binding SMS code, then bind the phone through the model's register call. Each
 * method subscribes to one model request, hands the subscription to addDisposable and reports back
 * through RegisterView callbacks. None of the methods calls showLoading, yet every onSuccess and
 * onError here calls hideLoading first, so the loading state is started by the view before it
 * calls in.
 */
package com.calledex.agency.user.mvp.presenter;

import com.calledex.agency.common.bean.CheckVerificationCodeBean;
import com.calledex.agency.common.bean.VerificationCodeBean;
import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import app.rx.ResultObserver;

import app.user.contract.RegisterModel;
import app.user.contract.RegisterView;

import app.errors.ErrorMessages;

public class BIndPhonePresenter extends BasePresenter<RegisterModel, RegisterView> {

    /**
     * Model and view are handed to BasePresenter, and the methods below reach them as model and
     * view.
     */
    public BIndPhonePresenter(RegisterModel model, RegisterView view) {
        super(model, view);
    }

    /**
     * A failed check calls onCaptchaFailed with no toast, so the error text is dropped and the
     * view must give its own feedback.
     */
    public void checkBindCode(String codeId, String xpos) {
        // Only codeId and xpos are sent; the result bean goes to onCheckCodeResult unchanged.
        addDisposable(model.checkVerificationCode(codeId, xpos).subscribeWith(new ResultObserver<CheckVerificationCodeBean>() {
            @Override
            public void onSuccess(CheckVerificationCodeBean o) {
                view.hideLoading();
                view.onCheckCodeResult(o);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.onCaptchaFailed();
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * 获取绑定验证码
     */
    public void requestBindCode() {
        // Success hands the VerificationCodeBean to onGetCodeResult; failure shows the converted
        // error as a toast.
        addDisposable(model.getVerificationCode()
                .subscribeWith(new ResultObserver<VerificationCodeBean>() {
                    @Override
                    public void onSuccess(VerificationCodeBean ct) {
                        view.hideLoading();
                        view.onGetCodeResult(ct);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showToast(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 绑定手机号，账号尚未注册时交由界面处理
     */
    public void bindPhone(String loginType, String token, String telephoneNum, String checkCode,
                          String deviceUUID, String deviceName, String version, String areaCode) {
        // All eight arguments go to model.register in the order received; this presenter does no
        // checking of them.
        addDisposable(model.register(loginType, token, telephoneNum, checkCode, deviceUUID,
                        deviceName, version, areaCode)
                .subscribeWith(new ResultObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        view.hideLoading();
                        view.onRegisterSuccess(userInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // Example: an error whose message contains 尚未注册 (not yet registered) is
                        // toasted word for word, while any other error, or one with a null
                        // message, goes through ErrorMessages.toUserMessage; the null check keeps
                        // contains from throwing.
                        String errorMsg = e.getMessage();
                        if (errorMsg != null && errorMsg.contains("尚未注册")) {
                            view.showToast(errorMsg);
                        } else {
                            view.showToast(ErrorMessages.toUserMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 发送短信（业务类型：binding）
     */
    public void sendBindingCode(String telephoneNum, String areaCode, String captchaSuccessId) {
        // The business type is fixed to "binding", which separates this SMS from the other
        // send-code calls; success only starts the countdown, with no toast.
        addDisposable(model.sendPhoneCheckCode(telephoneNum, areaCode, captchaSuccessId, "binding")
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional optional) {
                        view.hideLoading();
                        view.startCountdown();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showToast(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
