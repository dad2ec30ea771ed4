package app.user.contract;

import com.calledex.agency.common.bean.CheckVerificationCodeBean;
import com.calledex.agency.common.bean.VerificationCodeBean;
import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.http.response.Optional;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface LoginModel2 extends BaseModel2 {
    /**
     * In every login call, platform_code and code come first. All parameters are Strings, so the
     * order is not checked by the compiler.
     */
    Flowable<UserInfo> loginWithPassword(String platform_code, String code, String username, String password, String secKey);
    Flowable<VerificationCodeBean> getVerificationCode();
    Flowable<CheckVerificationCodeBean> checkVerificationCode(String code, String verificationBizId);
    /**
     * registerAndLogin and loginWithCode wrap UserInfo in Optional, while loginWithPassword
     * returns it directly.
     */
    Flowable<Optional<UserInfo>> registerAndLogin(String platform_code, String code, String user_name, String id_number, String phone_number, String org_name, String credit_no, String touristId);
    Flowable<Optional<UserInfo>> loginWithCode(String platform_code, String code, String phone_number, String login_biz_id, String login_code);
    Flowable<Optional> resetPassword(String password, String verify_code, String phone_number, String verification_biz_id);
}
