package app.user.contract;

import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.http.response.Optional;

import mvp.BaseModel2;

public interface AccountInfoModel extends BaseModel2 {
    /**
     * All six parameters are Strings, including verifyCode. Swapped arguments still compile, so
     * keep this order.
     */
    ld.c_2<Optional> updateAccount(String account, String accountCode, String phoneNumber, String bankName, String bankCode, String verifyCode);

    ld.c_2<UserInfo> getUserInfoById(String userId);
}
