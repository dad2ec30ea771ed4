package app.contract;

import mvp.BaseView;

/**
 * One callback per outcome. Verification reports success and failure separately.
 */
public interface MobileVerifyView extends BaseView {
    void showMessage(String mobileVerifyId);

    void onCodeSent();

    void onBindSuccess();

    void onUnbindSuccess();

    void onVerifySuccess();

    void onVerifyFailed();

    void showLoading();
}
