package contract;

import com.calledex.agency.common.contract.UserInfo;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * Model of the other-information (education, degree) screen.
 */
public interface IOtherInfoModel extends BaseModel2 {

    Flowable<UserInfo> getUserInfo(String access);
}
