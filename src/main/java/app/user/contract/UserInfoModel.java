package app.user.contract;

import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.http.response.Optional;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface UserInfoModel extends BaseModel2 {
    Flowable<UserInfo> getUserInfo();

    /**
     * The Strings are ordered front, reverse side, hand-held, and swapped arguments still compile.
     */
    Flowable<Optional> uploadIdentityFiles(String fileRelationIdIdNumberFront, String fileRelationIdIdNumberReverseSide, String fileRelationIdHandHoldIdCard);
}
