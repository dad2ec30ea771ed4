package contract;

import com.calledex.agency.common.contract.UserInfo;

import mvp.BaseView;

/**
 * View of the personal information screen; a null user shows the cached session user.
 */
public interface PersonInfoView extends BaseView {

    void showPersonInfo(UserInfo userInfo);
}
