/*
 * Handles a sign-audit record screen: a filtered, paged search, cancelling one authorization, and
 * loading the filter options. Search and filter results go straight to the view without touching
 * the loading indicator, while cancellation hides it on both success and failure. A failed search
 * or cancellation shows the text from ErrorMessages.toUserMessage. A failed filter load is ignored
 * and leaves the view unchanged.
 */
package com.calledex.agency.seal.mvp.presenter;

import app.errors.ErrorMessages;

import app.rx.ResultObserver;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.seal.bean.SignAuditBean;

import java.util.List;

import seal.view.SignAuditFilterView;
import seal.view.SignAuditPresenter;

public class AuthorizeRecordPresenter extends BasePresenter<SignAuditPresenter, SignAuditFilterView> {
    public AuthorizeRecordPresenter(SignAuditPresenter model, SignAuditFilterView view) {
        super(model, view);
    }


    /**
     * All ten values go to querySignAudits in the same order. page and pageNo are separate
     * arguments and are not checked against each other here.
     */
    public void searchSignAudits(int page, int pageSize, int pageNo, String orgId, String sealId, String startTime, String endTime, String searchKey, String expire, String auditStatus) {
        addDisposable(model.querySignAudits(page, pageSize, pageNo, orgId, sealId,
                startTime, endTime, searchKey, expire, auditStatus).subscribeWith(new ResultObserver<List<SignAuditBean>>() {
            @Override
            public void onSuccess(List<SignAuditBean> value) {
                // The returned list is handed over as is; this method does not merge it with
                // earlier pages.
                view.showSignAudits(value);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Cancels authorization authorizeId under orgId. On success, refreshRecords runs before
     * hideLoading.
     */
    public void cancelAuthorization(String authorizeId, String orgId) {
        addDisposable(model.cancelAuthorization(authorizeId, orgId).subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional value) {
                view.refreshRecords();
                view.hideLoading();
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

    /**
     * conditionTypes is passed unchanged to queryFilterConditions, and the resulting list goes to
     * showFilterConditions.
     */
    public void loadFilterConditions(String conditionTypes) {
        addDisposable(model.queryFilterConditions(conditionTypes).subscribeWith(new ResultObserver<List<FilterConditionBean>>() {
            @Override
            public void onSuccess(List<FilterConditionBean> value) {
                view.showFilterConditions(value);
            }

            // Nothing happens on failure: no message, and no change to the loading indicator.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }));
    }

}
