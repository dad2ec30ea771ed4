/*
 * Asks the server, through UserApi, whether a telephone number with the given area code is
 * registered, composing applySchedulers then handleResult so the caller receives a VerifyUserBean
 * Flowable.
 */
package com.calledex.agency.user.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.user.bean.VerifyUserBean;

import app.user.api.UserApi;

import app.user.contract.IdentityCheckModel;

import io.reactivex.rxjava3.core.Flowable;

public class VerifyTelModel extends BaseModel implements IdentityCheckModel {

    @Override
    public Flowable<VerifyUserBean> checkRegisterStatus(String telephone, String areaCode) {
        // No validation happens here; an empty number or area code goes to the server as is.
        return ZZHttpClient.getInstance().getApiService(UserApi.class).checkRegisterStatus(telephone, areaCode)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
