/*
 * Model calls for registration: fetch a captcha, check it by code id and x position, send an SMS
 * check code with the captcha success id, and register.
 */
package app.user.contract;

import com.calledex.agency.common.bean.CheckVerificationCodeBean;
import com.calledex.agency.common.bean.VerificationCodeBean;
import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.http.response.Optional;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface RegisterModel extends BaseModel2 {
    /**
     * All eight parameters are Strings, with loginType and token before the phone fields, so
     * swapped arguments still compile.
     */
    Flowable<UserInfo> register(String loginType, String token, String telephoneNum, String checkCode, String deviceUUID, String deviceName, String version, String areaCode);

    Flowable<CheckVerificationCodeBean> checkVerificationCode(String codeId, String xpos);

    Flowable<VerificationCodeBean> getVerificationCode();

    Flowable<Optional> sendPhoneCheckCode(String telephoneNum, String areaCode, String captchaSuccessId, String checkCodeType);
}
