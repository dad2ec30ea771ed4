/*
 * Sends profile edits through ApiService. updateUserInfo forwards name, ID number, mailbox,
 * education, degree and url in that order. updateBasicInfo sends niechengName and url. Both return
 * Flowable<Optional>, composed with ioToMain and then handleOptional.
 */
package com.calledex.agency.my.ui.fragment.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import io.reactivex.rxjava3.core.Flowable;

import api.ApiService;

import contract.IEditUserInfoModel;

public class EditUserInfoModel extends BaseModel implements IEditUserInfoModel {

    @Override
    public Flowable<Optional> updateUserInfo(String accessToken, String userName, String idCardNo,
                                               String mailBox, String education, String academicDegree, String url) {
        return ZZHttpClient.getInstance().getApiService(ApiService.class).updateUserInfo(userName, idCardNo, mailBox, education, academicDegree, url)
                .compose(RxSchedulers.ioToMain()).compose(RxSchedulers.handleOptional());
    }

    @Override
    public Flowable<Optional> updateBasicInfo(String accessToken, String niechengName, String url) {
        // The third argument is always the literal "00", so callers cannot choose it.
        return ZZHttpClient.getInstance().getApiService(ApiService.class).updateBasicInfo(niechengName, url, "00")
                .compose(RxSchedulers.ioToMain()).compose(RxSchedulers.handleOptional());
    }
}
