/*
 * Fetches the region list through listRegions and unwraps it with handleResult into a list of
 * CountryListBean.
 */
package com.calledex.agency.user.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.user.bean.CountryListBean;

import app.user.api.UserApi;

import java.util.List;

import app.user.contract.CountryModel;

import io.reactivex.rxjava3.core.Flowable;

public class CountryListModel extends BaseModel implements CountryModel {

    /**
     * There are no parameters, so each call asks for the whole list, and no filtering or grouping
     * by category happens here.
     */
    @Override
    public Flowable<List<CountryListBean>> getCountryList() {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .listRegions()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
