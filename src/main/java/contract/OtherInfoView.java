package contract;

import com.calledex.agency.common.contract.UserInfo;

import mvp.BaseView;

/**
 * View of the other-information (education, degree) screen.
 */
public interface OtherInfoView extends BaseView {

    void showUserInfo(UserInfo info);
}
