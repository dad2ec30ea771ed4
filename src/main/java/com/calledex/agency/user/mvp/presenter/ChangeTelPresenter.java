/*
 * Handles changing the phone number in steps: requestOldPhoneCode fetches a verification code,
 * checkOldPhoneCode checks it with a position value, sendModifyPhoneCode sends an SMS with
 * business type modifyPhoneCancelled, and changeTel submits the new number with the SMS code and
 * the two ID card file ids. Each request is tied to addDisposable and reported through
 * VerificationView. onResult and onError carry a step number with null data: 1 for the SMS send
 * and 2 for the change submission.
 */
package com.calledex.agency.user.mvp.presenter;

import android.text.Editable;
import android.text.TextUtils;

import app.rx.ResultObserver;

import com.calledex.agency.common.bean.CheckVerificationCodeBean;
import com.calledex.agency.common.bean.VerificationCodeBean;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import app.user.contract.VerificationModel;
import app.user.contract.VerificationView;

import app.errors.ErrorMessages;

public class ChangeTelPresenter extends BasePresenter<VerificationModel, VerificationView> {

    public ChangeTelPresenter(VerificationModel model, VerificationView view) {
        super(model, view);
    }

    /**
     * 更改手机号
     */
    public void changeTel(String newPhone, String checkCode,  String mobileVerifyId, String fileRelationIdIdCardFront, String fileRelationIdIdCardReverseSide, String areaCode) {
        // Arguments go to cancelPhoneModify in the received order; only the error path shows a
        // message.
        addDisposable(model.cancelPhoneModify(newPhone, checkCode, mobileVerifyId, fileRelationIdIdCardFront, fileRelationIdIdCardReverseSide, areaCode)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional ct) {
                        // Success reports step 2 with no data and shows no message.
                        view.hideLoading();
                        view.onResult(2, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showMessage(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 发送短信，手机号为空时直接提示
     *
     * @param codeId      滑块验证码 id
     */
    public void sendModifyPhoneCode(Editable phoneNumber, String areaCode, String captchaSuccessId) {
        // TextUtils.isEmpty catches both null and zero-length input; returning here skips the
        // request and calls no hideLoading, unlike every network path in this class.
        if (TextUtils.isEmpty(phoneNumber)) {
            view.showToast("请输入正确的手机号");
            return;
        }
        // The Editable becomes a String only after the empty check; for example a number typed as
        // two spaces is not empty and is sent as is, since nothing is trimmed.
        addDisposable(model.sendPhoneCheckCode(phoneNumber.toString(), areaCode, captchaSuccessId, "modifyPhoneCancelled")
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional ct) {
                        // The success toast is shown before hideLoading, then step 1 is reported.
                        view.showToast("发送成功");
                        view.hideLoading();
                        view.onResult(1, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // Failure reports step 1 through onError before the toast.
                        view.onError(1, null);
                        view.showToast(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 验证验证码
     *
     * @param codeId      滑块验证码 id
     * @param xpos        滑块位置
     */
    public void checkOldPhoneCode(String codeId, String xpos) {
        // The check result bean goes to onCheckCodeResult unchanged and is not inspected here.
        addDisposable(model.checkVerificationCode(codeId, xpos)
                .subscribeWith(new ResultObserver<CheckVerificationCodeBean>() {
                    @Override
                    public void onSuccess(CheckVerificationCodeBean t) {
                        view.hideLoading();
                        view.onCheckCodeResult(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showToast(ErrorMessages.toUserMessage(e));
                        // Failure calls both hideLoading and onCaptchaFailed, while success calls only
                        // hideLoading.
                        view.onCaptchaFailed();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 获取验证码
     */
    public void requestOldPhoneCode() {
        // Fetches a fresh verification code and hands the bean to onGetCodeResult; failure only
        // toasts.
        addDisposable(model.getVerificationCode()
                .subscribeWith(new ResultObserver<VerificationCodeBean>() {

                    @Override
                    public void onSuccess(VerificationCodeBean verificationCodeBean) {
                        view.hideLoading();
                        view.onGetCodeResult(verificationCodeBean);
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
