/*
 * Message requests: listMessages returns a page of MessageBean unwrapped through handleResult,
 * while markMessageRead and markAllMessagesRead return only an Optional through handleOptional.
 * Each call fetches the UserApi service from the ZZHttpClient instance and runs applySchedulers
 * first.
 */
package com.calledex.agency.user.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.contract.MessageBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import app.user.api.UserApi;

import java.util.List;

import app.user.contract.MessageModel2;

import io.reactivex.rxjava3.core.Flowable;

public class MessageModel extends BaseModel implements MessageModel2 {
    /**
     * page and pageSize are passed through unchanged. Nothing here rejects zero or negative values.
     */
    @Override
    public Flowable<List<MessageBean>> getMessageList(int page, int pageSize) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .listMessages(page,pageSize)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * The request to markMessageRead carries msgId as its only argument.
     */
    @Override
    public Flowable<Optional> markRead(String msgId, String msgType) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .markMessageRead(msgId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptional());
    }

    /**
     * The request carries no arguments, so no message id or type limits it.
     */
    @Override
    public Flowable<Optional> markAllRead() {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .markAllMessagesRead()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptional());
    }
}
