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

import ld.c_2;

import bean.ResponseBean;

/**
 * Each query gets a MainApi service and applies handleResult and then ioToMain, always in that
 * order.
 */
public class HomeModel extends BaseModel implements MessageQuery {
    @Override
    public c_2<List<MessageBean>> loadMessages() {
        return ZZHttpClient.getInstance().getApiService(MainApi.class)
                .listMajorMessages()
                .c(RxSchedulers.handleResult())
                .c(RxSchedulers.ioToMain());
    }

    @Override
    public c_2<AdvertisingBean> loadAdvertising() {
        return ZZHttpClient.getInstance().getApiService(MainApi.class)
                .getAdvertisement()
                .c(RxSchedulers.handleResult())
                .c(RxSchedulers.ioToMain());
    }

    @Override
    public c_2<List<AdvertisingBean>> loadAdvertisingList() {
        // Only advertisements for location "1" are requested.
        return ZZHttpClient.getInstance().getApiService(MainApi.class)
                .getAdvertisementByLocation("1")
                .c(RxSchedulers.handleResult())
                .c(RxSchedulers.ioToMain());
    }

    @Override
    public c_2<UserMessageNumberBean> loadUserMessageNumber() {
        return ZZHttpClient.getInstance().getApiService(MainApi.class)
                .getUnreadMessageNum()
                .c(RxSchedulers.handleResult())
                .c(RxSchedulers.ioToMain());
    }

    @Override
    public c_2<SmsMessageBean> loadSmsMessage() {
        return ZZHttpClient.getInstance().getApiService(MainApi.class)
                .getOrgNameChangeSms()
                .c(RxSchedulers.handleResult())
                .c(RxSchedulers.ioToMain());
    }

    /**
     * Sends markSmsRead for the given id. The caller gets back only a plain ResponseBean.
     */
    @Override
    public c_2<ResponseBean> loadDetail(String id) {
        return ZZHttpClient.getInstance().getApiService(MainApi.class)
                .markSmsRead(id)
                .c(RxSchedulers.handleResult())
                .c(RxSchedulers.ioToMain());
    }
}
