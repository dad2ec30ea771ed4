/*
 * Unbinds, lists and binds third-party social accounts, each by calling the matching UserApi
 * endpoint on a service taken from the ZZHttpClient singleton. Every call composes applySchedulers
 * and then a result handler, in that order, and returns the Flowable for a presenter to subscribe
 * to.
 */
package com.calledex.agency.user.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.user.bean.ThirdBindListBean;

import app.user.api.UserApi;

import java.util.List;

import app.user.contract.ThirdBindModel2;

import io.reactivex.rxjava3.core.Flowable;

public class ThirdBindModel extends BaseModel implements ThirdBindModel2 {

    /**
     * Unbind and bind return Optional, so they go through handleOptionalResult rather than
     * handleResult.
     */
    @Override
    public Flowable<Optional> unbindThirdParty(String socialType) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .unbindThirdParty(socialType)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

    @Override
    public Flowable<List<ThirdBindListBean>> getThirdBindList() {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .listThirdPartyBindings()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * socialType and code are passed on unchanged; this model does no checks on either value.
     */
    @Override
    public Flowable<Optional> bindThirdParty(String socialType, String code) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .bindThirdParty(socialType, code)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }
}
