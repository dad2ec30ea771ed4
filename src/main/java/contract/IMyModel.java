package contract;

import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.my.ui.fragment.bean.UserCertificationBean;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * Model of the "my" tab: the signed-in user's info and certification.
 */
public interface IMyModel extends BaseModel2 {

    Flowable<UserInfo> getUserInfo(String accessToken);

    Flowable<UserCertificationBean> getUserCertification(String accessToken);
}
