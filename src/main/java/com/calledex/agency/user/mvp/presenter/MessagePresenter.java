/*
 * Loads a page of messages, marks all messages read, and marks one message read, each through the
 * model with its subscription passed to addDisposable. The constructor has ARouter inject
 * orgService right after super, so the field is set by the time construction returns.
 */
package com.calledex.agency.user.mvp.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.contract.MessageBean;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.common.services.IOrgService;

import app.user.contract.MessageModel2;
import app.user.contract.MessageView;

import app.rx.ResultObserver;

import java.util.List;

import app.errors.ErrorMessages;

public class MessagePresenter extends BasePresenter<MessageModel2, MessageView> {

    @Autowired
    IOrgService orgService;

    public MessagePresenter(MessageModel2 model, MessageView view) {
        super(model, view);
        ARouter.getInstance().inject(this);
    }


    public void loadMessages(int pageNum, int pageSize) {

        // pageNum and pageSize reach the model unchanged. Errors go to showError and no loading
        // calls are made here, so any indicator belongs to the caller.
        addDisposable(model.getMessageList(pageNum, pageSize).subscribeWith(new ResultObserver<List<MessageBean>>() {
            @Override
            public void onSuccess(List<MessageBean> data) {

                view.onMessageListLoaded(data);
            }
            @Override
            public void onComplete() {

            }
            @Override
            public void onError(Throwable t) {

                view.showError(ErrorMessages.toUserMessage(t));

            }

        }));
    }

    public void markAllRead(){

        addDisposable(model.markAllRead().subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional optional) {
                // Success calls onEmpty; hideLoading also runs on error and in onComplete, so
                // every outcome hides loading.
                view.onEmpty();
                view.hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                view.hideLoading();
                view.showToast(ErrorMessages.toUserMessage(t));
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

        }));
    }


    public void updateMessage(String msgId, String msgType) {

        // All three callbacks are empty: the view is told nothing on success or failure, and the
        // result is not used.
        addDisposable(model.markRead(msgId,msgType).subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional optional) {

            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
