/*
 * Fetches the full list of trading platforms for the alphabetical platform list, as a Flowable
 * passed through the RxSchedulers io and main-thread transformers.
 */
package com.calledex.agency.connection.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.connection.bean.PlatformBean;

import app.platform.api.PlatformApi;

import app.platform.PlatformModel;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public class PlatformLetterModel extends BaseModel implements PlatformModel {
    @Override
    public Flowable<List<PlatformBean>> queryPlatforms() {
        // Calls the same getTradingPlatforms endpoint as PlatformRegionModel; only the interface
        // implemented differs.
        return ZZHttpClient.getInstance().getApiService(PlatformApi.class)
                .getTradingPlatforms()
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.mainThread());
    }
}
