/*
 * Groups the password flows behind one model: sending a phone check code, verifying the mobile
 * number with it, resetting the password, changing it with the old one, and setting or verifying a
 * transaction password. Each method fetches CertApi from the ZZHttpClient singleton and composes
 * applySchedulers, then a result handler. Only fetchMobileInfo uses handleResult and returns a
 * data bean; every other method uses handleOptionalResult. The model holds no state, so the order
 * of steps, such as sending a code before verifying it, is left to the caller.
 */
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
    public Flowable<Optional> submitMobileVerify(String telephoneNum, String password, String checkCode, String mobileVerifyId, String areaCode) {
        return ZZHttpClient.getInstance().getApiService(CertApi.class)
                .resetPassword(telephoneNum, password, checkCode, mobileVerifyId, areaCode)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

    @Override
    public Flowable<Optional> sendCode(String telephoneNum, String areaCode) {
        // The fixed tag "updateResetPassword" is the same one fetchMobileInfo sends, so the code
        // sent here and the one verified later go out under the same tag.
        return ZZHttpClient.getInstance().getApiService(CertApi.class)
                .sendPhoneCheckCode(telephoneNum, areaCode, "updateResetPassword")
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

    /**
     * Forwards to updateUserPassword in the order telephoneNum, oldPassword, newPassword.
     */
    @Override
    public Flowable<Optional> updateUserPassword(String telephoneNum, String oldPassword, String newPassword) {
        return ZZHttpClient.getInstance().getApiService(CertApi.class)
                .updateUserPassword(telephoneNum, oldPassword, newPassword)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

    /**
     * Both pass the phone number and the password, in that order, to the CertApi call of the same
     * name.
     */
    @Override
    public Flowable<Optional> setTransactionPassword(String telephoneNum, String password) {
        return ZZHttpClient.getInstance().getApiService(CertApi.class)
                .setTransactionPassword(telephoneNum, password)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

    @Override
    public Flowable<Optional> verifyTransactionPassword(String telephoneNum, String password) {
        // The caller learns only success or failure, since handleOptionalResult gives back no data
        // bean.
        return ZZHttpClient.getInstance().getApiService(CertApi.class)
                .verifyTransactionPassword(telephoneNum, password)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

    @Override
    public Flowable<MobileVerificationBean> fetchMobileInfo(String telephoneNum, String checkCode, String areaCode) {
        // Returns a MobileVerificationBean instead of an Optional because this chain ends with
        // handleResult.
        return ZZHttpClient.getInstance().getApiService(CertApi.class)
                .verifyMobile(telephoneNum, checkCode, areaCode, "updateResetPassword")
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
