package app.user.contract;

import com.calledex.agency.common.bean.CheckVerificationCodeBean;
import com.calledex.agency.common.bean.VerificationCodeBean;
import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.http.response.Optional;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface LoginModel2 extends BaseModel2 {
    /**
     * Each login call's parameters are named after the UserApi fields they are sent as. All are
     * Strings, so the order is not checked by the compiler.
     */
    Flowable<UserInfo> registerByOauth(String loginType, String code, String deviceUUID, String deviceName, String version);
    Flowable<VerificationCodeBean> getVerificationCode();
    Flowable<CheckVerificationCodeBean> checkVerificationCode(String codeId, String xpos);
    /**
     * registerPersonal and registerPersonalWithToken wrap UserInfo in Optional, while
     * registerByOauth returns it directly.
     */
    Flowable<Optional<UserInfo>> registerPersonal(String telephoneNum, String checkCode, String deviceUUID, String deviceName, String version, String areaCode, String loginType, String token);
    Flowable<Optional<UserInfo>> registerPersonalWithToken(String token, String deviceUUID, String deviceName, String version, String areaCode);
    Flowable<Optional> sendPhoneCheckCode(String telephoneNum, String areaCode, String captchaSuccessId, String checkCodeType);
}
