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
     * Verifies codeId and xpos through verifySmsCode and unwraps the
     * CheckVerificationCodeBean from the result.
     */
    @Override
    public Flowable<CheckVerificationCodeBean> checkVerificationCode(String codeId, String xpos) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .verifySmsCode(codeId,xpos)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * Issues cancelPhoneModify. It sends both the version read from SystemInfoUtils and the fixed
     * string "1.0.0", in that exact argument order. Swapping positions sends one value in place of
     * the other.
     */
    @Override
    public Flowable<Optional> cancelPhoneModify(String newPhone, String checkCode, String mobileVerifyId, String fileRelationIdIdCardFront, String fileRelationIdIdCardReverseSide, String areaCode) {
        String version= SystemInfoUtils.getVersion();
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .cancelPhoneModify(newPhone,checkCode,mobileVerifyId,version,"Android","1.0.0",fileRelationIdIdCardFront,fileRelationIdIdCardReverseSide,areaCode)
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
     * Sends a check code to the phone through sendPhoneCheckCode. Only success or failure comes
     * back, as an Optional.
     */
    @Override
    public Flowable<Optional> sendPhoneCheckCode(String telephoneNum, String areaCode, String captchaSuccessId,String checkCodeType) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .sendPhoneCheckCode(telephoneNum,areaCode,captchaSuccessId,checkCodeType)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptional());
    }
}
