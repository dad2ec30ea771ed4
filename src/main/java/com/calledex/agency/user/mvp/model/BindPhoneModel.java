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

import ld.c_2;

/**
 * Each call builds its request from UserApi, then passes it through applySchedulers. After that it
 * goes through handleResult, which unwraps a typed value, or handleOptional, which returns an
 * Optional.
 */
public class BindPhoneModel extends BaseModel implements RegisterModel {
    @Override
    public c_2<UserInfo> register(String realname, String idnumber, String tel, String code, String Password, String flag,String recommend,String inviter) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .registerPersonal(tel, code, Password, flag, recommend, "Android",inviter,realname,idnumber)
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleResult());
    }

    @Override
    public c_2<CheckVerificationCodeBean> checkVerificationCode(String tel, String code) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .verifySmsCode(tel,code)
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleResult());
    }

    @Override
    public c_2<VerificationCodeBean> getVerificationCode() {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .getVerificationCode()
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleResult());
    }

    /**
     * Sends the new password together with the check code and area code through
     * sendPhoneCheckCode. The result is returned as an Optional rather than a value.
     */
    @Override
    public c_2<Optional> resetPassword(String tel, String newPassword, String checkCode,String areaCode) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .sendPhoneCheckCode(tel,newPassword,checkCode,areaCode)
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleOptional());
    }
}
