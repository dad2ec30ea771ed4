package app.user.contract;

import com.calledex.agency.common.bean.CheckVerificationCodeBean;
import com.calledex.agency.common.bean.VerificationCodeBean;
import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.http.response.Optional;

import mvp.BaseModel2;

public interface RegisterModel extends BaseModel2 {
    /**
     * All eight parameters are Strings, so swapped arguments still compile. Call sites must follow
     * this order.
     */
    ld.c_2<UserInfo> register(String userName, String personId, String mobileNo, String companyName, String licenceNo, String verificationBizId, String verificationCode, String touristId);

    ld.c_2<CheckVerificationCodeBean> checkVerificationCode(String code, String verificationBizId);

    ld.c_2<VerificationCodeBean> getVerificationCode();

    ld.c_2<Optional> resetPassword(String userName, String idNumber, String phoneNumber, String password);
}
