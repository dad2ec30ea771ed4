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
    @Override
    public Flowable<Optional<UserInfo>> registerAndLogin(String realname, String idnumber, String code, String inviter, String tel, String msg, String token, String deviceModel) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .registerPersonal(realname, idnumber, code, inviter, tel, "Android",msg,token,deviceModel)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

    /**
     * Issues registerByOauth. Here deviceModel comes before "Android", whereas in loginWithCode
     * "Android" comes first. Each order must match its own UserApi method.
     */
    @Override
    public Flowable<UserInfo> loginWithPassword(String tel, String msg, String msg2, String token, String deviceModel) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .registerByOauth(tel,msg,msg2,token,deviceModel,"Android")
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * The second parameter is passed through as the second argument of verifySmsCode. Other models
     * put the SMS code in that position.
     */
    @Override
    public Flowable<CheckVerificationCodeBean> checkVerificationCode(String tel, String areaCode) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .verifySmsCode(tel,areaCode)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    @Override
    public Flowable<VerificationCodeBean> getVerificationCode() {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .getVerificationCode()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * Issues registerPersonalWithToken with "Android" before deviceModel. The result is an
     * Optional<UserInfo>.
     */
    @Override
    public Flowable<Optional<UserInfo>> loginWithCode(String tel, String msg, String msg2, String token, String deviceModel) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .registerPersonalWithToken(tel,msg,msg2,token,"Android",deviceModel)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

    /**
     * Sends the new password with the check code and area code, and returns only an Optional.
     */
    @Override
    public Flowable<Optional> resetPassword(String tel, String newPassword, String checkCode,String areaCode) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .sendPhoneCheckCode(tel,newPassword,checkCode,areaCode)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptional());
    }
}
