package com.calledex.agency.my.ui.fragment.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.my.ui.fragment.bean.UserCertificationBean;

import ld.c_2;

import api.ApiService;

import contract.IMyModel;

/**
 * Both calls use handleResult, so the returned stream carries the decoded payload type.
 */
public class MyModel extends BaseModel implements IMyModel {

    @Override
    public c_2<UserInfo> getUserInfo(String accessToken) {
        return ZZHttpClient.getInstance().getApiService(ApiService.class).getUserInfo()
                .c(RxSchedulers.ioToMain()).c(RxSchedulers.handleResult());
    }

    @Override
    public c_2<UserCertificationBean> getUserCertification(String accessToken) {
        // getUserCertification takes no API arguments.
        return ZZHttpClient.getInstance().getApiService(ApiService.class).getUserCertification()
                .c(RxSchedulers.ioToMain()).c(RxSchedulers.handleResult());
    }
}
