/*
 * Holds two avatar-screen network calls built the same way: get ApiService from the ZZHttpClient
 * singleton, call the endpoint, then compose RxSchedulers.ioToMain and a result handler.
 * uploadAvatar passes url unchanged and yields Flowable<Optional> through handleOptional.
 * getUserInfo yields UserInfo through handleResult.
 */
package com.calledex.agency.my.ui.fragment.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import io.reactivex.rxjava3.core.Flowable;

import api.ApiService;

import contract.IAvatarPreviewModel;

public class AvatarPreviewModel extends BaseModel implements IAvatarPreviewModel {

    @Override
    public Flowable<Optional> uploadAvatar(String url) {
        return ZZHttpClient.getInstance().getApiService(ApiService.class).uploadAvatar(url)
                .compose(RxSchedulers.ioToMain()).compose(RxSchedulers.handleOptional());
    }

    @Override
    public Flowable<UserInfo> getUserInfo() {
        return ZZHttpClient.getInstance().getApiService(ApiService.class).getUserInfo()
                .compose(RxSchedulers.ioToMain()).compose(RxSchedulers.handleResult());
    }
}
