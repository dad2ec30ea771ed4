package app.user.contract;

import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.http.response.Optional;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface AccountInfoModel extends BaseModel2 {
    /**
     * All six parameters are Strings, including regionName. Swapped arguments still compile, so
     * keep this order.
     */
    Flowable<Optional> checkIdentityInfo(String id, String realName, String idNumber, String identityType, String regionCode, String regionName);

    Flowable<UserInfo> getUserInfoById(String userId);
}
