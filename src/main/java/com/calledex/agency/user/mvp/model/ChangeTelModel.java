package com.calledex.agency.user.mvp.model;

import app.common.SystemInfoUtils;
import app.common.RxSchedulers;

import com.calledex.agency.common.bean.CheckVerificationCodeBean;
import com.calledex.agency.common.bean.VerificationCodeBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import app.user.api.UserApi;

import app.user.contract.VerificationModel;

import io.reactivex.rxjava3.core.Flowable;

public class ChangeTelModel extends BaseModel implements VerificationModel {

    /**
     * Verifies the SMS code for tel through verifySmsCode and unwraps the
     * CheckVerificationCodeBean from the result.
     */
    @Override
    public Flowable<CheckVerificationCodeBean> checkVerificationCode(String tel, String code) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .verifySmsCode(tel,code)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * Issues cancelPhoneModify. It sends both the version read from SystemInfoUtils and the fixed
     * string "1.0.0", in that exact argument order. Swapping positions sends one value in place of
     * the other.
     */
    @Override
    public Flowable<Optional> registerAccount(String idnumber, String tel, String realname, String code, String flag, String deviceModel) {
        String version= SystemInfoUtils.getVersion();
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .cancelPhoneModify(idnumber,tel,realname,version,"Android","1.0.0",code,flag,deviceModel)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptional());
    }

    @Override
    public Flowable<VerificationCodeBean> getVerificationCode() {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .getVerificationCode()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * Sends the new password with the check code and area code. Only success or failure comes
     * back, as an Optional.
     */
    @Override
    public Flowable<Optional> resetPassword(String tel, String newPassword, String checkCode,String areaCode) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .sendPhoneCheckCode(tel,newPassword,checkCode,areaCode)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptional());
    }
}
