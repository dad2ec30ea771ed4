package com.calledex.agency.user.mvp.model;

import app.common.SystemInfoUtils;
import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import app.user.api.UserApi;

import app.user.contract.PasswordModel;

import io.reactivex.rxjava3.core.Flowable;

public class ChangePhoneModel extends BaseModel implements PasswordModel {
    /**
     * Issues modifyPhone; userId is not sent. The device ID is read on every call, and the
     * version is sent as the fixed string "1.0.0".
     */
    @Override
    public Flowable<Optional> modifyPhone(String userId, String phone, String newPhone, String checkCode, String mobileVerifyId, String areaCode) {
        String deviceId=SystemInfoUtils.getDeviceId();
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .modifyPhone(phone,newPhone,checkCode,"Android",mobileVerifyId,"1.0.0",deviceId,areaCode)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptional());
    }

    /**
     * Goes through sendPhoneCheckCodeByToken, passing telephoneNum, areaCode and checkCodeType in that order.
     */
    @Override
    public Flowable<Optional> sendPhoneCheckCodeByToken(String telephoneNum, String areaCode, String checkCodeType) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .sendPhoneCheckCodeByToken(telephoneNum,areaCode,checkCodeType)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptional());
    }
}
