/*
 * View callbacks for phone verification and password flows: a message carrying a verification id,
 * one callback per password outcome, and showLoading.
 */
package app.contract;

import mvp.BaseView;

public interface MobileVerifyView extends BaseView {
    void showMessage(String mobileVerifyId);

    void onPasswordSet();

    void onOldPasswordRejected();

    void onPasswordReset();

    void onPasswordUpdated();

    void onOldPasswordVerified();

    void showLoading();
}
