package com.calledex.agency.my.ui.fragment.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import ld.c_2;

import api.ApiService;

import contract.ISettingModel;

public class SettingModel extends BaseModel implements ISettingModel {

    /**
     * Unlike the other models shown, logout forwards accessToken to the API call.
     */
    @Override
    public c_2<Optional> logout(String accessToken) {
        return ZZHttpClient.getInstance().getApiService(ApiService.class).logout(accessToken)
                .c(RxSchedulers.ioToMain()).c(RxSchedulers.handleOptional());
    }
}
