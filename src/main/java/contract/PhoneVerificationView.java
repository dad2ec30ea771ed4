package contract;

import mvp.BaseView;

/**
 * View of the SMS check of the current phone.
 */
public interface PhoneVerificationView extends BaseView {

    void startCountdown();

    void enableGetCodeButton();

    void onMobileVerified(String result);

    void onCancelAccount();
}
