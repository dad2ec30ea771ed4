/*
 * Supplies UserInfo for IPersonInfoModel through the same ApiService.getUserInfo chain as
 * OtherInfoModel and MyModel, so any change to that endpoint affects all of them.
 */
package com.calledex.agency.my.ui.fragment.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;

import io.reactivex.rxjava3.core.Flowable;

import api.ApiService;

import contract.IPersonInfoModel;

public class PersonInfoModel extends BaseModel implements IPersonInfoModel {

    @Override
    public Flowable<UserInfo> getUserInfo(String  accessToken) {
        return ZZHttpClient.getInstance().getApiService(ApiService.class).getUserInfo()
                .compose(RxSchedulers.ioToMain()).compose(RxSchedulers.handleResult());
    }
}
