/*
 * Network calls for binding a phone number. Each method takes the UserApi service from the
 * ZZHttpClient instance, issues one request and composes applySchedulers. It then applies either
 * handleResult, to unwrap a typed value, or handleOptional, when only an Optional comes back. No
 * state is kept between calls.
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

import app.user.contract.RegisterModel;

import io.reactivex.rxjava3.core.Flowable;

public class BindPhoneModel extends BaseModel implements RegisterModel {
    /**
     * Arguments are positional: telephoneNum, checkCode, deviceUUID, deviceName and version go
     * first, then the fixed "Android", then areaCode, with loginType and token last, unlike their
     * place at the front of this signature.
     */
    @Override
    public Flowable<UserInfo> register(String loginType, String token, String telephoneNum, String checkCode, String deviceUUID, String deviceName,String version,String areaCode) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .registerPersonal(telephoneNum, checkCode, deviceUUID, deviceName, version, "Android",areaCode,loginType,token)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * codeId and xpos reach verifySmsCode unchanged, and the response is unwrapped to a
     * CheckVerificationCodeBean.
     */
    @Override
    public Flowable<CheckVerificationCodeBean> checkVerificationCode(String codeId, String xpos) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .verifySmsCode(codeId,xpos)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * Takes no input and returns the VerificationCodeBean unwrapped by handleResult.
     */
    @Override
    public Flowable<VerificationCodeBean> getVerificationCode() {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .getVerificationCode()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * Sends a check code to the phone through sendPhoneCheckCode. The result is returned as an Optional rather than a value.
     */
    @Override
    public Flowable<Optional> sendPhoneCheckCode(String telephoneNum, String areaCode, String captchaSuccessId,String checkCodeType) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .sendPhoneCheckCode(telephoneNum,areaCode,captchaSuccessId,checkCodeType)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptional());
    }
}
