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

/**
 * Each call builds its request from UserApi, then passes it through applySchedulers. After that it
 * goes through handleResult, which unwraps a typed value, or handleOptional, which returns an
 * Optional.
 */
public class BindPhoneModel extends BaseModel implements RegisterModel {
    @Override
    public Flowable<UserInfo> register(String realname, String idnumber, String tel, String code, String Password, String flag,String recommend,String inviter) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .registerPersonal(tel, code, Password, flag, recommend, "Android",inviter,realname,idnumber)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    @Override
    public Flowable<CheckVerificationCodeBean> checkVerificationCode(String tel, String code) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .verifySmsCode(tel,code)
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
     * Sends the new password together with the check code and area code through
     * sendPhoneCheckCode. The result is returned as an Optional rather than a value.
     */
    @Override
    public Flowable<Optional> resetPassword(String tel, String newPassword, String checkCode,String areaCode) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .sendPhoneCheckCode(tel,newPassword,checkCode,areaCode)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptional());
    }
}
