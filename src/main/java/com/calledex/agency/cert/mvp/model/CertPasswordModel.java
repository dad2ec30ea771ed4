package com.calledex.agency.cert.mvp.model;

import app.common.RxSchedulers;

import cert.api.CertApi;

import com.calledex.agency.my.ui.fragment.bean.MobileVerificationBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import app.contract.MobileVerifyModel;

import io.reactivex.rxjava3.core.Flowable;

public class CertPasswordModel extends BaseModel implements MobileVerifyModel {

    @Override
    public Flowable<Optional> submitMobileVerify(String phone, String code, String token, String newCode, String type) {
        return ZZHttpClient.getInstance().getApiService(CertApi.class)
                .resetPassword(phone, code, token, newCode, type)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

    /**
     * Sends the literal "updateResetPassword" as the third argument. fetchMobileInfo sends the
     * same literal, so change both together.
     */
    @Override
    public Flowable<Optional> sendCode(String phone, String type) {
        return ZZHttpClient.getInstance().getApiService(CertApi.class)
                .sendPhoneCheckCode(phone, type, "updateResetPassword")
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

    /**
     * Forwards to updateUserPassword in the order code, oldCode, token.
     */
    @Override
    public Flowable<Optional> checkCode(String code, String oldCode, String token) {
        return ZZHttpClient.getInstance().getApiService(CertApi.class)
                .updateUserPassword(code, oldCode, token)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

    /**
     * orgCode comes first here but second in unbindMobile. Each method passes its arguments in its
     * own signature order to setTransactionPassword or verifyTransactionPassword.
     */
    @Override
    public Flowable<Optional> bindMobile(String orgCode, String code) {
        return ZZHttpClient.getInstance().getApiService(CertApi.class)
                .setTransactionPassword(orgCode, code)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

    @Override
    public Flowable<Optional> unbindMobile(String code, String orgCode) {
        return ZZHttpClient.getInstance().getApiService(CertApi.class)
                .verifyTransactionPassword(code, orgCode)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

    /**
     * This is the only call here that returns a bean, so it uses handleResult. The others return
     * Optional through handleOptionalResult.
     */
    @Override
    public Flowable<MobileVerificationBean> fetchMobileInfo(String orgCode, String verificationCode, String phone) {
        return ZZHttpClient.getInstance().getApiService(CertApi.class)
                .verifyMobile(orgCode, verificationCode, phone, "updateResetPassword")
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
