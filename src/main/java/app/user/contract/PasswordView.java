/*
 * View callbacks for the phone change: countdown, success, send failure and error.
 */
package app.user.contract;

import mvp.BaseView;

public interface PasswordView extends BaseView {
    void startCountdown();

    void onPhoneChanged();

    void onSendCodeFailed();

    void showError(String message);
}
