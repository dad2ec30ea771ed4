/*
 * Serves the home screen's `MessageQuery` calls: major messages, a single advert, the advert list,
 * the unread message count, the organisation-name-change SMS and marking an SMS read. Each method
 * takes a `MainApi` service from the `ZZHttpClient` singleton and makes one call. It then composes
 * the same two `RxSchedulers` transformers in the same order, `handleResult` before `ioToMain`.
 * The `Flowable` is returned unsubscribed; `HomePresenter` subscribes to it and decides what to do
 * with the result.
 */
package com.calledex.agency.main.mvp.model;

import app.common.RxSchedulers;

import app.main.api.MainApi;
import app.message.api.MessageQuery;

import com.calledex.agency.common.bean.AdvertisingBean;
import com.calledex.agency.common.contract.MessageBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.main.bean.SmsMessageBean;
import com.calledex.agency.main.bean.UserMessageNumberBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import com.google.gson.JsonObject;

public class HomeModel extends BaseModel implements MessageQuery {
    @Override
    public Flowable<List<MessageBean>> loadMessages() {
        return ZZHttpClient.getInstance().getApiService(MainApi.class)
                .listMajorMessages()
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.ioToMain());
    }

    @Override
    public Flowable<AdvertisingBean> loadAdvertising() {
        return ZZHttpClient.getInstance().getApiService(MainApi.class)
                .getAdvertisement()
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.ioToMain());
    }

    @Override
    public Flowable<List<AdvertisingBean>> loadAdvertisingList() {
        // The location argument is the fixed string "1"; changing it changes which adverts come
        // back.
        return ZZHttpClient.getInstance().getApiService(MainApi.class)
                .getAdvertisementByLocation("1")
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.ioToMain());
    }

    @Override
    public Flowable<UserMessageNumberBean> loadUserMessageNumber() {
        // The result carries the count as a string, in `messageUnreadNum`.
        return ZZHttpClient.getInstance().getApiService(MainApi.class)
                .getUnreadMessageNum()
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.ioToMain());
    }

    @Override
    public Flowable<SmsMessageBean> loadSmsMessage() {
        return ZZHttpClient.getInstance().getApiService(MainApi.class)
                .getOrgNameChangeSms()
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * Sends markSmsRead for the given id. The caller gets back only the plain JSON answer.
     */
    @Override
    public Flowable<JsonObject> loadDetail(String smsInfoIds) {
        return ZZHttpClient.getInstance().getApiService(MainApi.class)
                .markSmsRead(smsInfoIds)
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.ioToMain());
    }
}
