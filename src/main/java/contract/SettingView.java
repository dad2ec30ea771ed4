package contract;

import mvp.BaseView;

/**
 * View of the settings screen; code tells which action finished.
 */
public interface SettingView extends BaseView {

    void onCodeResult(int code, Object model);
}
