/*
 * Presenter that asks the model for an organization's status by code and reports each outcome to
 * the view. The request's subscription is passed to addDisposable. Both outcomes end by hiding
 * loading, which this class never shows itself, so a caller is expected to show it first.
 */
package com.calledex.agency.organization.mvp.presenter;

import app.org.OrgStatusQueryApi;
import app.org.OrgStatusView2;

import app.rx.ResultObserver;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.organization.bean.StatusBean;

import app.errors.ErrorMessages;

/**
 * Queries an organization's status by its code and passes the result to the view.
 */
public class OrgAuthenticationRemitPresenter extends BasePresenter<OrgStatusQueryApi, OrgStatusView2> {
    public OrgAuthenticationRemitPresenter(OrgStatusQueryApi model, OrgStatusView2 view) {
        super(model, view);
    }

    /**
     * The code goes to queryStatus unchanged. Success hands the StatusBean to onStatusResult
     * before hiding loading, and failure shows the converted message instead; onComplete does
     * nothing.
     */
    public void remitAuthentication(String orgCode) {
        addDisposable(model.queryStatus(orgCode).subscribeWith(new ResultObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean value) {
                view.onStatusResult(value);
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(ErrorMessages.toUserMessage(e));
                view.hideLoading();
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
