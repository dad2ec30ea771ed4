package app.user.contract;

import mvp.BaseView;

public interface ProfileView extends BaseView {

    /**
     * Receives the certifyId that initFaceVerify returns.
     */
    void onFieldUpdated(String certifyId);

    void showError(String message);

    void onSaveSuccess();

    void onFileUrlReceived(String certifyId);
}
