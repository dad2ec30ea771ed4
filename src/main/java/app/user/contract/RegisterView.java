/*
 * View callbacks for registration: countdown start, captcha failure, the registered UserInfo, and
 * the results of fetching and checking the captcha.
 */
package app.user.contract;

import com.calledex.agency.common.bean.CheckVerificationCodeBean;
import com.calledex.agency.common.bean.VerificationCodeBean;
import com.calledex.agency.common.contract.UserInfo;

import mvp.BaseView;

public interface RegisterView extends BaseView {
    void startCountdown();

    void onCaptchaFailed();

    void onRegisterSuccess(UserInfo loginData);

    void onGetCodeResult(VerificationCodeBean verificationCodeBean);

    void onCheckCodeResult(CheckVerificationCodeBean checkVerificationCodeBean);
}
