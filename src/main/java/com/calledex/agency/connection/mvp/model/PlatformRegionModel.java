package com.calledex.agency.connection.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.connection.bean.PlatformBean;

import app.platform.api.PlatformApi;

import app.platform.PlatformListModel;

import java.util.List;

import ld.c_2;

/**
 * Sends the same request as PlatformLetterModel, exposed through PlatformListModel so the region
 * presenter can take its own model type.
 */
public class PlatformRegionModel extends BaseModel implements PlatformListModel {
    @Override
    public c_2<List<PlatformBean>> queryPlatforms() {
        return ZZHttpClient.getInstance().getApiService(PlatformApi.class)
                .getTradingPlatforms()
                .c(RxSchedulers.io())
                .c(RxSchedulers.mainThread());
    }
}
