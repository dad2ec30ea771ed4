/*
 * Account identity requests: checkIdentityInfo sends the entered identity data and returns only an
 * Optional through handleOptional. getUserInfoById fetches personal info and unwraps it to
 * UserInfo through handleResult.
 */
package com.calledex.agency.user.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import app.user.api.UserApi;

import app.user.contract.AccountInfoModel;

import io.reactivex.rxjava3.core.Flowable;

public class StatusAuthenticationModel extends BaseModel implements AccountInfoModel {

    /**
     * Issues checkIdentityInfo with realName, idNumber, identityType, regionCode and regionName in that order.
     */
    @Override
    public Flowable<Optional> checkIdentityInfo(String id, String realName, String idNumber, String identityType, String regionCode, String regionName) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .checkIdentityInfo(realName,idNumber,identityType,regionCode,regionName)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptional());
    }

    /**
     * The request is getPersonalInfo with no arguments, the same call as
     * ForeignIdentityAuthenticationModel.getUserInfo, so both return the same kind of UserInfo
     * result.
     */
    @Override
    public Flowable<UserInfo> getUserInfoById(String id) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .getPersonalInfo()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

}
