package com.calledex.agency.user.mvp.model;

import common.DeviceInfoUtils;
import app.common.RxSchedulers;

import com.calledex.agency.common.bean.CheckVerificationCodeBean;
import com.calledex.agency.common.bean.VerificationCodeBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import app.user.api.UserApi;

import app.user.contract.VerificationModel;

import ld.c_2;

public class ChangeTelModel extends BaseModel implements VerificationModel {

    /**
     * Verifies the SMS code for tel through verifySmsCode and unwraps the
     * CheckVerificationCodeBean from the result.
     */
    @Override
    public c_2<CheckVerificationCodeBean> checkVerificationCode(String tel, String code) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .verifySmsCode(tel,code)
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleResult());
    }

    /**
     * Issues cancelPhoneModify. It sends both the version read from DeviceInfoUtils and the fixed
     * string "1.0.0", in that exact argument order. Swapping positions sends one value in place of
     * the other.
     */
    @Override
    public c_2<Optional> registerAccount(String idnumber, String tel, String realname, String code, String flag, String deviceModel) {
        String version= DeviceInfoUtils.getVersion();
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .cancelPhoneModify(idnumber,tel,realname,version,"Android","1.0.0",code,flag,deviceModel)
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleOptional());
    }

    @Override
    public c_2<VerificationCodeBean> getVerificationCode() {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .getVerificationCode()
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleResult());
    }

    /**
     * Sends the new password with the check code and area code. Only success or failure comes
     * back, as an Optional.
     */
    @Override
    public c_2<Optional> resetPassword(String tel, String newPassword, String checkCode,String areaCode) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .sendPhoneCheckCode(tel,newPassword,checkCode,areaCode)
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleOptional());
    }
}
