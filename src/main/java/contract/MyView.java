/*
 * View callbacks for the loaded user info and for the user's certification.
 */
package contract;

import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.my.ui.fragment.bean.UserCertificationBean;

import mvp.BaseView;

/**
 * View of the "my" tab.
 */
public interface MyView extends BaseView {

    void showUserInfo(UserInfo data);

    void showCertification(UserCertificationBean data);
}
