/*
 * Runs the phone verification steps: sending an SMS code, checking a code, and verifying the old
 * phone against a name and id number. Each method subscribes to one model call and tracks it with
 * addDisposable. Every method hides loading on both outcomes and shows errors as toasts built by
 * ErrorMessages. On success the view moves on by starting a countdown, calling onCancelAccount, or
 * receiving the verification id.
 */
package com.calledex.agency.my.ui.fragment.mvp.presenter;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.my.ui.fragment.bean.MobileVerificationBean;

import com.calledex.agency.my.ui.fragment.mvp.model.PhoneVerificationModel;
import contract.PhoneVerificationView;
import app.errors.ErrorMessages;
import app.rx.ResultObserver;

public class PhoneVerificationPresenter extends BasePresenter<PhoneVerificationModel, PhoneVerificationView> {
    public PhoneVerificationPresenter(PhoneVerificationModel model, PhoneVerificationView view) {
        super(model, view);
    }
    /**
     * On success this hides loading, starts the resend countdown and toasts a fixed text. On
     * failure it calls enableGetCodeButton so the user can request a code again.
     */
    public void sendSmsCode(String cerId, String mobile, String type){
        addDisposable(model.sendSmsCode(cerId, mobile, type)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional data) {
                        view.hideLoading();
                        view.startCountdown();
                        view.showToast("发送成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.enableGetCodeButton();
                        view.hideLoading();
                        view.showToast(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void checkVerifyCode(String code,String mobile){
        // The model's first argument is null on every call from this method; only code and mobile
        // come from the caller.
        addDisposable(model.verifyPhoneCode(null, code, mobile)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional optional) {
                        view.hideLoading();
                        // A correct code leads straight to onCancelAccount, and no message is
                        // shown on success.
                        view.onCancelAccount();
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

    public void requestMobileVerification(String mobile, String name,String idNumber){
        addDisposable(model.verifyOldPhone(mobile,name,idNumber)
                .subscribeWith(new ResultObserver<MobileVerificationBean>() {
                    @Override
                    public void onSuccess(MobileVerificationBean bean) {
                        view.hideLoading();
                        // Only getMobileVerifyId of the response reaches the view; the rest of the
                        // bean is dropped.
                        view.onMobileVerified(bean.getMobileVerifyId());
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
