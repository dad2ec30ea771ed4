/*
 * Login and registration requests. registerPersonal and registerPersonalWithToken unwrap through
 * handleOptionalResult into Optional<UserInfo>, and registerByOauth unwraps a UserInfo through
 * handleResult. The remaining three methods fetch a captcha, check a code and send a phone check
 * code. Every method fetches the UserApi service from the ZZHttpClient instance and composes
 * applySchedulers before unwrapping, and no state is kept here.
 */
package com.calledex.agency.user.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.bean.CheckVerificationCodeBean;
import com.calledex.agency.common.bean.VerificationCodeBean;
import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import app.user.api.UserApi;

import app.user.contract.LoginModel2;

import io.reactivex.rxjava3.core.Flowable;

public class LoginModel extends BaseModel implements LoginModel2 {
    /**
     * Same endpoint and argument order as BindPhoneModel.register, with "Android" inserted after
     * version. Here the result goes through handleOptionalResult, so the caller receives an
     * Optional<UserInfo> rather than a bare UserInfo.
     */
    @Override
    public Flowable<Optional<UserInfo>> registerPersonal(String telephoneNum, String checkCode, String deviceUUID, String deviceName, String version, String areaCode, String loginType, String token) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .registerPersonal(telephoneNum, checkCode, deviceUUID, deviceName, version, "Android",areaCode,loginType,token)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

    /**
     * Issues registerByOauth. Here deviceModel comes before "Android", whereas in registerPersonalWithToken
     * "Android" comes first. Each order must match its own UserApi method.
     */
    @Override
    public Flowable<UserInfo> registerByOauth(String loginType, String code, String deviceUUID, String deviceName, String version) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .registerByOauth(loginType,code,deviceUUID,deviceName,version,"Android")
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * codeId and xpos are passed through to verifySmsCode unchanged.
     */
    @Override
    public Flowable<CheckVerificationCodeBean> checkVerificationCode(String codeId, String xpos) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .verifySmsCode(codeId,xpos)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * Takes no input and returns the VerificationCodeBean unwrapped from getVerificationCode.
     */
    @Override
    public Flowable<VerificationCodeBean> getVerificationCode() {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .getVerificationCode()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * Positional order is token, deviceUUID, deviceName, version, the fixed "Android", then
     * areaCode. No phone number or check code is sent on this path.
     */
    @Override
    public Flowable<Optional<UserInfo>> registerPersonalWithToken(String token, String deviceUUID, String deviceName, String version, String areaCode) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .registerPersonalWithToken(token,deviceUUID,deviceName,version,"Android",areaCode)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

    /**
     * Sends a check code to the phone through sendPhoneCheckCode, and returns only an Optional.
     */
    @Override
    public Flowable<Optional> sendPhoneCheckCode(String telephoneNum, String areaCode, String captchaSuccessId,String checkCodeType) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .sendPhoneCheckCode(telephoneNum,areaCode,captchaSuccessId,checkCodeType)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptional());
    }
}
