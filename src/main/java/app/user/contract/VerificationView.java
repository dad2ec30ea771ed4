/*
 * View callbacks for phone verification. They cover the countdown, fetching, checking and failing
 * the captcha, and error text, plus a generic result or error tagged by an int kind.
 */
package app.user.contract;

import com.calledex.agency.common.bean.CheckVerificationCodeBean;
import com.calledex.agency.common.bean.VerificationCodeBean;

import mvp.BaseView;

public interface VerificationView extends BaseView {
    void onCountdownStart();

    void onCountdownEnd();

    void showError(String message);

    void onCaptchaFailed();

    void onCheckCodeResult(CheckVerificationCodeBean bean);

    void onGetCodeResult(VerificationCodeBean verificationCodeBean);

    void onResult(int kind, Object data);

    void onError(int kind, String message);
}
