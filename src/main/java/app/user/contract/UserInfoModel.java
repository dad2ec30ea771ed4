package app.user.contract;

import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.http.response.Optional;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface UserInfoModel extends BaseModel2 {
    Flowable<UserInfo> getUserInfo();

    /**
     * The Strings are ordered code, source, nickName, and swapped arguments still compile.
     */
    Flowable<Optional> bindAccount(String fileRelationIdIdNumberFront, String fileRelationIdIdNumberReverseSide, String fileRelationIdHandHoldIdCard);
}
