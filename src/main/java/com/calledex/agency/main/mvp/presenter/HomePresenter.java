/*
 * Connects the home screen's `MessageQuery` model to its `MessageView`. Each public method
 * subscribes to one model `Flowable` with a `ResultObserver`, passes the result to the matching
 * view method on success, and hands the subscription to `addDisposable` from `BasePresenter`. Only
 * the advert-list call tells the view about a failure; the other failures are dropped without a
 * view call. The `@Autowired` services are filled by the constructor through ARouter before any
 * method runs.
 */
package com.calledex.agency.main.mvp.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.calledex.agency.common.bean.AdvertisingBean;
import com.calledex.agency.common.contract.MessageBean;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.common.services.IPublicService;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.main.bean.SmsMessageBean;
import com.calledex.agency.main.bean.UserMessageNumberBean;

import app.message.api.MessageQuery;
import app.message.api.MessageView;

import app.rx.ResultObserver;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomePresenter extends BasePresenter<MessageQuery, MessageView> {

    /**
     * Set by the generated injector in this package, which assigns the field directly, so it has
     * to stay package-visible.
     */
    @Autowired
    IUserService userService;
    @Autowired
    IPublicService publicService;


    public HomePresenter(MessageQuery model, MessageView view) {
        super(model, view);

        // It runs after `super` so that the whole presenter exists when the injector writes the
        // service fields.
        ARouter.getInstance().inject(this);
    }

    /**
     * Fetches one advert and passes it to `showAdvertising`.
     */
    public void loadAdvertising() {
        addDisposable(
                model.loadAdvertising()
                        .subscribeWith(
                                new ResultObserver<AdvertisingBean>() {
                                    @Override
                                    public void onSuccess(AdvertisingBean advertisingBean) {
                                        view.showAdvertising(advertisingBean);
                                    }

                                    // A failure leaves the view untouched, so it keeps whatever
                                    // advert it showed before.
                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                })
        );
    }


    /**
     * Unlike the other loaders, a failure still reaches the view, as an empty list. This lets the
     * view clear or hide the list on an error just as it would for a successful empty result.
     */
    public void loadAdvertisingList() {
            addDisposable(
                    model.loadAdvertisingList()
                            .subscribeWith(
                                    new ResultObserver<List<AdvertisingBean>>() {
                                        @Override
                                        public void onSuccess(List<AdvertisingBean> advertisingBeans) {
                                            view.showAdvertisingList(advertisingBeans);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            view.showAdvertisingList(new ArrayList<AdvertisingBean>());
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    })
            );
    }


    /**
     * Passes the model's major message list to `showMessages`; the view gets no call on failure.
     */
    public void loadMessages() {
        addDisposable(
                model.loadMessages()
                        .subscribeWith(
                                new ResultObserver<List<MessageBean>>() {
                                    @Override
                                    public void onSuccess(List<MessageBean> messageBeans) {
                                        view.showMessages(messageBeans);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                })
        );
    }

    /**
     * Passes the unread count, which is held as a string, to `showUserMessageNumber`; failures are
     * dropped.
     */
    public void loadUnreadNumber() {
        addDisposable(
                model.loadUserMessageNumber()
                        .subscribeWith(
                                new ResultObserver<UserMessageNumberBean>() {
                                    @Override
                                    public void onSuccess(UserMessageNumberBean number) {
                                        view.showUserMessageNumber(number);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                })
        );
    }

    /**
     * Passes the organisation-name-change SMS to `showSmsMessage`; failures are dropped.
     */
    public void loadSmsMessage() {
        addDisposable(
                model.loadSmsMessage()
                        .subscribeWith(
                                new ResultObserver<SmsMessageBean>() {
                                    @Override
                                    public void onSuccess(SmsMessageBean smsMessageBean) {
                                        view.showSmsMessage(smsMessageBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                })
        );
    }

    /**
     * Asks the model to mark the given ids read. The JSON reply is ignored on success and on
     * failure alike, so the view gets no call either way.
     */
    public void markSmsRead(String smsInfoIds) {
        addDisposable(
                model.loadDetail(smsInfoIds)
                        .subscribeWith(
                                new ResultObserver<JsonObject>() {
                                    @Override
                                    public void onSuccess(JsonObject smsMessageBean) {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                })
        );
    }
}
