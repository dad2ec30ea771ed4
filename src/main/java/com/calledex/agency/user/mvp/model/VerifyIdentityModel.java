/*
 * Submits a real-name identity check by passing the mobile verification id, name, ID number and
 * the file ids of both ID card sides to the UserApi OCR check endpoint. applySchedulers and then
 * handleResult are composed onto the call, so callers receive a VerifyUserBean Flowable.
 */
package com.calledex.agency.user.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.user.bean.VerifyUserBean;

import app.user.api.UserApi;

import app.user.contract.IdentityVerifyModel;

import io.reactivex.rxjava3.core.Flowable;

public class VerifyIdentityModel extends BaseModel implements IdentityVerifyModel {

    @Override
    public Flowable<VerifyUserBean> verifyIdentity(String mobileVerifyId, String realName, String idNumber, String fileRelationIdIdCardFront, String fileRelationIdIdCardReverseSide) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class).checkIdCardOcr(mobileVerifyId, realName, idNumber, fileRelationIdIdCardFront, fileRelationIdIdCardReverseSide)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
