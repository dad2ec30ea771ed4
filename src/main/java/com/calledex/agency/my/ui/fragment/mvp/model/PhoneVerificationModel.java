/*
 * Wraps three SMS-verification calls. sendSmsCode and verifyPhoneCode pass their three arguments
 * through in the order declared and return Flowable<Optional> through handleOptional.
 * verifyOldPhone adds the fixed label "modifyPhoneOld" as a fourth argument and yields a
 * MobileVerificationBean.
 */
package com.calledex.agency.my.ui.fragment.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.my.ui.fragment.bean.MobileVerificationBean;

import io.reactivex.rxjava3.core.Flowable;

import api.ApiService;

import contract.IPhoneVerificationModel;

public class PhoneVerificationModel extends BaseModel implements IPhoneVerificationModel {

    @Override
    public Flowable<Optional> sendSmsCode(String busType, String mobileNumber, String checkCodeType) {
        return ZZHttpClient.getInstance().getApiService(ApiService.class).sendSmsCode(busType, mobileNumber, checkCodeType)
                .compose(RxSchedulers.ioToMain()).compose(RxSchedulers.handleOptional());
    }

    @Override
    public Flowable<Optional> verifyPhoneCode(String mobileNo, String mobileVerifyCode, String mobileVerifyId) {
        return ZZHttpClient.getInstance().getApiService(ApiService.class).verifyPhoneCode(mobileNo, mobileVerifyCode, mobileVerifyId)
                .compose(RxSchedulers.ioToMain()).compose(RxSchedulers.handleOptional());
    }

    @Override
    public Flowable<MobileVerificationBean> verifyOldPhone(String mobileNumber, String mobileVerifyCode, String mobileVerifyId) {
        // verifyOldPhone uses handleResult because it is the only call here that yields a bean.
        // The other two yield Optional and use handleOptional.
        return ZZHttpClient.getInstance().getApiService(ApiService.class).verifyOldPhone(mobileNumber, mobileVerifyCode, mobileVerifyId, "modifyPhoneOld")
                .compose(RxSchedulers.ioToMain()).compose(RxSchedulers.handleResult());
    }

}
