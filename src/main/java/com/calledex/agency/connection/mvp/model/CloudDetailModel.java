/*
 * Supplies the three data streams behind the platform detail screen, each keyed by platform code:
 * the platform's tool list, its tender counts for a user, and its support record. Every method
 * builds a PlatformApi call and applies RxSchedulers.io() and then RxSchedulers.mainThread(), so
 * callers receive a ready Flowable and only need to subscribe.
 */
package com.calledex.agency.connection.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.bean.SupportPlatformBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.connection.bean.PlatformToolBean;
import com.calledex.agency.connection.bean.TenderInfoBean;

import app.platform.PlatformToolModel;
import app.platform.api.PlatformApi;

import client.HttpClientManager;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * <p>平台详情一级页-数据模型实现</p>
 */
public class CloudDetailModel extends BaseModel implements PlatformToolModel {

    @Override
    public Flowable<List<PlatformToolBean>> queryPlatformTools(String platformCode) {
        return ZZHttpClient.getInstance().getApiService(PlatformApi.class)
                .listPlatformTools(platformCode)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.mainThread());
    }

    @Override
    public Flowable<TenderInfoBean> queryTenderInfo(String userId, String platformCode) {
        // Unlike the other two queries, this one gets PlatformApi from HttpClientManager instead
        // of ZZHttpClient, and it also needs the user id.
        return HttpClientManager.getInstance().getApiService(PlatformApi.class)
                .getBulletinCountByPlatformCode(userId, platformCode)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.mainThread());
    }

    @Override
    public Flowable<SupportPlatformBean> querySupportPlatform(String platformCode) {
        return ZZHttpClient.getInstance().getApiService(PlatformApi.class)
                .getPlatformByCode(platformCode)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.mainThread());
    }
}
