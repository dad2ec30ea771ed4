/*
 * View callbacks for account info: user data, a keyed result, an error and an update.
 */
package app.user.contract;

import com.calledex.agency.common.contract.UserInfo;

import mvp.BaseView;

public interface AccountInfoView extends BaseView {
    void onUserInfoLoaded(UserInfo data);

    void onRequestResult(int key, Object result);

    void showError(String message);

    void onAccountUpdated();
}
