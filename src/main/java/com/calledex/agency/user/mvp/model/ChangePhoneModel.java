package com.calledex.agency.user.mvp.model;

import app.common.SystemInfoUtils;
import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import app.user.api.UserApi;

import app.user.contract.PasswordModel;

import ld.c_2;

public class ChangePhoneModel extends BaseModel implements PasswordModel {
    /**
     * Issues modifyPhone rather than a password call. The device ID is read on every call, and the
     * version is sent as the fixed string "1.0.0".
     */
    @Override
    public c_2<Optional> modifyPassword(String oldTel, String tel, String msg, String token, String code, String newTel) {
        String deviceId=SystemInfoUtils.getDeviceId();
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .modifyPhone(tel,msg,token,"Android",code,"1.0.0",deviceId,newTel)
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleOptional());
    }

    /**
     * Goes through sendPhoneCheckCodeByToken, passing tel, code and msg in that order.
     */
    @Override
    public c_2<Optional> verifyOldPassword(String tel, String code, String msg) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .sendPhoneCheckCodeByToken(tel,code,msg)
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleOptional());
    }
}
