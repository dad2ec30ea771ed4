package contract;

import mvp.BaseView;

/**
 * View of the one-field profile editor.
 */
public interface EditUserInfoView extends BaseView {

    void onUpdateSuccess();

    void onUpdateFinished();
}
