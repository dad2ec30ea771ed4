/*
 * Sends a logout request, passing accessToken straight to ApiService.logout. The
 * Flowable<Optional> is composed with ioToMain and then handleOptional.
 */
package com.calledex.agency.my.ui.fragment.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import io.reactivex.rxjava3.core.Flowable;

import api.ApiService;

import contract.ISettingModel;

public class SettingModel extends BaseModel implements ISettingModel {

    @Override
    public Flowable<Optional> logout(String accessToken) {
        return ZZHttpClient.getInstance().getApiService(ApiService.class).logout(accessToken)
                .compose(RxSchedulers.ioToMain()).compose(RxSchedulers.handleOptional());
    }
}
