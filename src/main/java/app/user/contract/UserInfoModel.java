package app.user.contract;

import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.http.response.Optional;

import mvp.BaseModel2;

public interface UserInfoModel extends BaseModel2 {
    ld.c_2<UserInfo> getUserInfo();

    /**
     * The Strings are ordered code, source, nickName, and swapped arguments still compile.
     */
    ld.c_2<Optional> bindAccount(String code, String source, String nickName);
}
