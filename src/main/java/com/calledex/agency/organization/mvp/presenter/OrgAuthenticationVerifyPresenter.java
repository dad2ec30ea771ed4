/*
 * Two independent requests drive an organization authentication verification screen: one loads the
 * authentication record for an org code, and the other submits a payment amount with the org code
 * and gets back a status. Each subscription is passed to addDisposable. A failed record load
 * closes the activity, while a failed submit keeps the screen open and shows an alert.
 */
package com.calledex.agency.organization.mvp.presenter;

import app.org.AuthRecordQuery;
import app.org.AuthRecordView;

import app.rx.ResultObserver;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.organization.bean.AuthenticationRecord;
import com.calledex.agency.organization.bean.StatusBean;

import app.errors.ErrorMessages;

public class OrgAuthenticationVerifyPresenter extends BasePresenter<AuthRecordQuery, AuthRecordView> {

    public OrgAuthenticationVerifyPresenter(AuthRecordQuery model, AuthRecordView view) {
        super(model, view);
    }

    public void loadAuthenticationRecord(String orgCode) {
        addDisposable(model.queryAuthRecord(orgCode).subscribeWith(new ResultObserver<AuthenticationRecord>() {
            @Override
            public void onSuccess(AuthenticationRecord value) {
                // Success shows the page's content, and does not hide loading. The error path
                // does neither before it finishes the activity.
                view.showContent();
                view.onAuthRecordLoaded(value);
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(ErrorMessages.toUserMessage(e));
                // The message is posted before finish is called, so the user still sees why the
                // screen closed; nothing after this runs on the view.
                view.getActivity().finish();
            }

            @Override
            public void onComplete() {


            }
        }));
    }

    /**
     * The amount is passed to queryStatus as the raw string, ahead of orgCode, with no parsing or
     * range check here. Loading is hidden on both paths but never shown by this method.
     */
    public void submitVerification(String paymentAmount, String orgCode) {
        addDisposable(model.queryStatus(paymentAmount, orgCode).subscribeWith(new ResultObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean value) {
                view.onStatusUpdated(value);
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the record load, errors here use an alert with a fixed title and leave
                // the activity running, so the user can retry the submission.
                view.showAlertWithMessage("提示", ErrorMessages.toUserMessage(e));
                view.hideLoading();
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
