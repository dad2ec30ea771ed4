/*
 * View callbacks for the login flow. They cover user info as success or an ApiException, login
 * success, and the results of fetching and checking the captcha. They also cover code and register
 * errors, the start and end of the SMS countdown, captcha failure, a sent SMS code and plain error
 * text.
 */
package app.user.contract;

import com.calledex.agency.common.bean.CheckVerificationCodeBean;
import com.calledex.agency.common.bean.VerificationCodeBean;
import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.http.response.ApiException;

import mvp.BaseView;

public interface LoginView extends BaseView {
    void onUserInfoReceived(UserInfo userInfo);

    void onUserInfoError(ApiException e);

    void onLoginSuccess(UserInfo userInfo);

    void onGetCodeResult(VerificationCodeBean verificationCodeBean);

    void onCheckCodeResult(CheckVerificationCodeBean checkVerificationCodeBean);

    void onCodeError(ApiException e);

    void onRegisterError(ApiException e);

    void onCountdownStart();

    void onCountdownEnd();

    void showError(String e);

    void onCaptchaFailed();

    void onSmsCodeSent();
}
