/*
 * Fetches the signed-in user's UserInfo and UserCertificationBean through ApiService from the
 * ZZHttpClient singleton. Each chain is composed with ioToMain and then handleResult, because each
 * yields a typed bean rather than Optional.
 */
package com.calledex.agency.my.ui.fragment.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.my.ui.fragment.bean.UserCertificationBean;

import io.reactivex.rxjava3.core.Flowable;

import api.ApiService;

import contract.IMyModel;

public class MyModel extends BaseModel implements IMyModel {

    @Override
    public Flowable<UserInfo> getUserInfo(String accessToken) {
        return ZZHttpClient.getInstance().getApiService(ApiService.class).getUserInfo()
                .compose(RxSchedulers.ioToMain()).compose(RxSchedulers.handleResult());
    }

    @Override
    public Flowable<UserCertificationBean> getUserCertification(String accessToken) {
        // The UserCertificationBean result exposes certificationPerfection and userId as public
        // fields.
        return ZZHttpClient.getInstance().getApiService(ApiService.class).getUserCertification()
                .compose(RxSchedulers.ioToMain()).compose(RxSchedulers.handleResult());
    }
}
