package app.user.contract;

import com.calledex.agency.common.bean.CheckVerificationCodeBean;
import com.calledex.agency.common.bean.VerificationCodeBean;
import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.http.response.Optional;

import mvp.BaseModel2;

public interface LoginModel2 extends BaseModel2 {
    /**
     * In every login call, platform_code and code come first. All parameters are Strings, so the
     * order is not checked by the compiler.
     */
    ld.c_2<UserInfo> loginWithPassword(String platform_code, String code, String username, String password, String secKey);
    ld.c_2<VerificationCodeBean> getVerificationCode();
    ld.c_2<CheckVerificationCodeBean> checkVerificationCode(String code, String verificationBizId);
    /**
     * registerAndLogin and loginWithCode wrap UserInfo in Optional, while loginWithPassword
     * returns it directly.
     */
    ld.c_2<Optional<UserInfo>> registerAndLogin(String platform_code, String code, String user_name, String id_number, String phone_number, String org_name, String credit_no, String touristId);
    ld.c_2<Optional<UserInfo>> loginWithCode(String platform_code, String code, String phone_number, String login_biz_id, String login_code);
    ld.c_2<Optional> resetPassword(String password, String verify_code, String phone_number, String verification_biz_id);
}
