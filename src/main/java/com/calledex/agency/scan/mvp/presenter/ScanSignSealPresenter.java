/*
 * Decides whether leaving the sign-and-seal screen needs a notice first. loadExitNotice fetches an
 * HttpResult from ExitNoticeModel and either shows the notice or lets the exit go ahead.
 */
package com.calledex.agency.scan.mvp.presenter;

import com.calledex.agency.common.http.response.HttpResult;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.scan.bean.ExitNoticeBean;

import app.rx.ResultObserver;

import app.scan.ExitNoticeModel;
import app.scan.ExitNoticeView;

public class ScanSignSealPresenter extends BasePresenter<ExitNoticeModel, ExitNoticeView> {

    public ScanSignSealPresenter(ExitNoticeModel model, ExitNoticeView view) {
        super(model, view);
    }

    public void loadExitNotice(String pId, String tId) {
        addDisposable(model.fetchExitNotice(pId, tId).subscribeWith(new ResultObserver<HttpResult<ExitNoticeBean>>() {
            @Override
            public void onSuccess(HttpResult<ExitNoticeBean> value) {
                // A missing notice (data null) and any error both call onExitConfirmed, so a
                // failed request never blocks leaving. Only non-null data reaches showExitNotice.
                // value itself is read without a null check.
                if (value.data == null) {
                    view.onExitConfirmed();
                } else {
                    view.showExitNotice(value.data);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.onExitConfirmed();
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
