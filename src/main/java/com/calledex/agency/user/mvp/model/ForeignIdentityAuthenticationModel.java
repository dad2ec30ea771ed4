package com.calledex.agency.user.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import app.user.api.UserApi;

import app.user.contract.UserInfoModel;

import ld.c_2;

public class ForeignIdentityAuthenticationModel extends BaseModel implements UserInfoModel {


    /**
     * Issues uploadIdentityFiles with idnumber, realname and msg in that order. The result is
     * returned as an Optional.
     */
    @Override
    public c_2<Optional> bindAccount(String idnumber, String realname, String msg) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .uploadIdentityFiles(idnumber,realname,msg)
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleOptional());
    }


    /**
     * Fetches the current user's personal info. handleResult unwraps it into UserInfo.
     */
    @Override
    public c_2<UserInfo> getUserInfo() {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .getPersonalInfo()
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleResult());
    }

}
