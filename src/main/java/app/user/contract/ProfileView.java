package app.user.contract;

import mvp.BaseView;

public interface ProfileView extends BaseView {

    /**
     * The updated field is identified by its String name.
     */
    void onFieldUpdated(String certifyId);

    void showError(String message);

    void onSaveSuccess();

    void onFileUrlReceived(String certifyId);
}
