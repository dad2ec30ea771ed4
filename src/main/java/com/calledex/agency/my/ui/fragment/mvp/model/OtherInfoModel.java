/*
 * Fetches UserInfo with one chain: ApiService.getUserInfo from the ZZHttpClient singleton,
 * composed with ioToMain and then handleResult. The same chain appears in MyModel, PersonInfoModel
 * and AvatarPreviewModel.
 */
package com.calledex.agency.my.ui.fragment.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;

import io.reactivex.rxjava3.core.Flowable;

import api.ApiService;

import contract.IOtherInfoModel;

public class OtherInfoModel extends BaseModel implements IOtherInfoModel {
    @Override
    public Flowable<UserInfo> getUserInfo(String access) {
        return ZZHttpClient.getInstance().getApiService(ApiService.class).getUserInfo()
                .compose(RxSchedulers.ioToMain()).compose(RxSchedulers.handleResult());
    }
}
