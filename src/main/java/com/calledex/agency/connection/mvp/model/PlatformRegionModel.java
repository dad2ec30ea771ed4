/*
 * Fetches the full list of trading platforms for the region platform list, returning the
 * PlatformApi Flowable after the RxSchedulers io and main-thread transformers.
 */
package com.calledex.agency.connection.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.connection.bean.PlatformBean;

import app.platform.api.PlatformApi;

import app.platform.PlatformListModel;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public class PlatformRegionModel extends BaseModel implements PlatformListModel {
    @Override
    public Flowable<List<PlatformBean>> queryPlatforms() {
        // Issues the same getTradingPlatforms call as PlatformLetterModel, but satisfies
        // PlatformListModel instead of PlatformModel.
        return ZZHttpClient.getInstance().getApiService(PlatformApi.class)
                .getTradingPlatforms()
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.mainThread());
    }
}
