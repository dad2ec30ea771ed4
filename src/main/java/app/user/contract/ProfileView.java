package app.user.contract;

import mvp.BaseView;

public interface ProfileView extends BaseView {

    /**
     * Receives the certifyId that initFaceVerify returns.
     */
    void onCertifyIdReceived(String certifyId);

    void showError(String message);

    void onSaveSuccess();

    void onFaceVerified(String certifyId);
}
