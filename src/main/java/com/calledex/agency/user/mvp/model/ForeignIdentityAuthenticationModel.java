/*
 * Identity requests: uploadIdentityFiles sends three file ids and returns only an Optional through
 * handleOptional, and getUserInfo fetches the personal info and unwraps it to UserInfo through
 * handleResult. Both compose applySchedulers before unwrapping.
 */
package com.calledex.agency.user.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import app.user.api.UserApi;

import app.user.contract.UserInfoModel;

import io.reactivex.rxjava3.core.Flowable;

public class ForeignIdentityAuthenticationModel extends BaseModel implements UserInfoModel {


    /**
     * Issues uploadIdentityFiles with the three file ids in that order. The result is
     * returned as an Optional.
     */
    @Override
    public Flowable<Optional> uploadIdentityFiles(String fileRelationIdIdNumberFront, String fileRelationIdIdNumberReverseSide, String fileRelationIdHandHoldIdCard) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .uploadIdentityFiles(fileRelationIdIdNumberFront,fileRelationIdIdNumberReverseSide,fileRelationIdHandHoldIdCard)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptional());
    }


    /**
     * The request is getPersonalInfo with no arguments, the same call that
     * StatusAuthenticationModel.getUserInfoById makes.
     */
    @Override
    public Flowable<UserInfo> getUserInfo() {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .getPersonalInfo()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

}
