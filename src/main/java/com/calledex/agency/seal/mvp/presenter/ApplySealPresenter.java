/*
 * Sends three requests through the model (an org lookup, a seal authorization request and a
 * seal-org list query) and passes each result to the view. None of the methods call showLoading,
 * yet every success or failure calls hideLoading, so showing the indicator is left to the caller.
 * A failed org lookup does nothing more than hide the indicator, while the other two failures also
 * show the text from ErrorMessages.toUserMessage. The empty onComplete handlers mean only success
 * and failure reach the view.
 */
package com.calledex.agency.seal.mvp.presenter;

import app.errors.ErrorMessages;

import app.rx.ResultObserver;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.seal.bean.FetchOrgBean;
import com.calledex.agency.seal.bean.SealOrgBean;

import java.util.List;

import seal.view.SealOrgPresenter;
import seal.view.SealOrgView;

public class ApplySealPresenter extends BasePresenter<SealOrgPresenter, SealOrgView> {
    public ApplySealPresenter(SealOrgPresenter model, SealOrgView view) {
        super(model, view);
    }

    public void fetchOrg(String orgId) {
        addDisposable(model.fetchOrg(orgId).subscribeWith(new ResultObserver<FetchOrgBean>() {
            @Override
            public void onSuccess(FetchOrgBean value) {
                view.hideLoading();
                view.showOrg(value);
            }

            @Override
            public void onError(Throwable e) {
                // A failed lookup only hides the loading indicator: no error text is shown and
                // showOrg is not called, so the screen keeps whatever org it showed before.
                view.hideLoading();
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * The reason and both time strings are passed through as given; nothing here checks their
     * format or that endTime comes after startTime.
     */
    public void applySeal(String orgId, String sealId, String startTime, String endTime, String applicationReason) {
        // The model takes applicationReason before startTime and endTime, which is not the order
        // of this method's parameters.
        addDisposable(model.applySealAuthorization(orgId, sealId, applicationReason, startTime, endTime).subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional value) {
                // Success passes no data to the view; the screen's dismissLoading shows the submitted dialog.
                view.hideLoading();
                view.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showError(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void loadSealOrgs(String orgId) {
        // The list from querySealOrgs goes to showSealOrgs as returned, so an empty list reaches
        // the view like any other.
        addDisposable(model.querySealOrgs(orgId).subscribeWith(new ResultObserver<List<SealOrgBean>>() {
            @Override
            public void onSuccess(List<SealOrgBean> value) {
                view.hideLoading();
                view.showSealOrgs(value);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showError(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }


}
