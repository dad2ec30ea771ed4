/*
 * Runs the change-phone flow for a logged-in user: sendChangePhoneCode sends an SMS code to a
 * number, then changePhone submits the old and new numbers with the code. Both subscribe to a
 * PasswordModel request, register it with addDisposable and report through PasswordView, showing
 * errors with showMessage rather than a toast.
 */
package com.calledex.agency.user.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import app.user.contract.PasswordModel;
import app.user.contract.PasswordView;

import app.errors.ErrorMessages;

/**
 * 修改手机
 */
public class ChangePhonePresenter extends BasePresenter<PasswordModel, PasswordView> {

    public ChangePhonePresenter(PasswordModel model, PasswordView view) {
        super(model, view);
    }

    /**
     * 修改手机号
     */
    public void changePhone(String userId, String phone, String newPhone, String checkCode, String mobileVerifyId, String areaCode) {
        // The phone change is sent through the model's modifyPhone with both old and new
        // numbers and the code; success only calls onPhoneChanged, with no message.
        addDisposable(model.modifyPhone(userId, phone, newPhone, checkCode, mobileVerifyId, areaCode)
                .subscribeWith(new ResultObserver<Optional>() {
                    // Success hides loading and signals the view only; any body in ct is not read.
                    @Override
                    public void onSuccess(Optional ct) {
                        view.hideLoading();
                        view.onPhoneChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reach the user only as converted text; onPhoneChanged is not
                        // called and no other view callback runs.
                        view.hideLoading();
                        view.showMessage(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 第一步验证原手机号
     */
    public void sendChangePhoneCode(String phoneNumber, String areaCode, String checkCodeType) {
        // Passes the number typed, its area code and the check code type to
        // sendPhoneCheckCodeByToken.
        addDisposable(model.sendPhoneCheckCodeByToken(phoneNumber, areaCode, checkCodeType)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional ct) {
                        // After the countdown starts, a fixed 操作成功 (operation succeeded) message
                        // is shown.
                        view.hideLoading();
                        view.startCountdown();
                        view.showMessage("操作成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // onSendCodeFailed is called before the message, and the countdown is not
                        // started on this path.
                        view.onSendCodeFailed();
                        view.showMessage(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
