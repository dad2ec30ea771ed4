/*
 * Runs a filtered, paged sign-audit search and cancels single authorizations for a list view. The
 * search leaves the loading indicator alone, while cancellation hides it on both success and
 * failure and shows a mapped message when it fails.
 */
package com.calledex.agency.seal.mvp.presenter;

import app.errors.ErrorMessages;

import app.rx.ResultObserver;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.seal.bean.SignAuditBean;

import java.util.List;

import seal.view.SignAuditListPresenter;
import seal.view.SignAuditListView;

/**
 * Same operations as AuthorizeRecordPresenter, but through querySignAuditPage and cancelAuthorization on
 * the list view.
 */
public class OrgSealSearchPresenter extends BasePresenter<SignAuditListPresenter, SignAuditListView> {
    public OrgSealSearchPresenter(SignAuditListPresenter model, SignAuditListView view) {
        super(model, view);
    }

    /**
     * The ten paging and filter values go unchanged, in the same order, to querySignAuditPage.
     */
    public void searchSignAudits(int page, int pageSize, int pageNo, String orgId, String sealId, String startTime, String endTime, String searchKey, String expire, String auditStatus) {
        addDisposable(model.querySignAuditPage(page, pageSize, pageNo, orgId, sealId,
                startTime, endTime, searchKey, expire, auditStatus).subscribeWith(new ResultObserver<List<SignAuditBean>>() {
            @Override
            public void onSuccess(List<SignAuditBean> value) {
                // The page goes to showSignAuditPage as returned, and an empty list is passed on
                // too.
                view.showSignAuditPage(value);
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
     * authorizeId and orgId go to the model in that order. Unlike AuthorizeRecordPresenter,
     * success here calls no refreshRecords.
     */
    public void cancelAuthorization(String authorizeId, String orgId) {
        addDisposable(model.cancelAuthorization(authorizeId, orgId).subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional value) {
                // The loading indicator is dismissed, then the screen's hideLoading reloads the first page.
                view.dismissLoading();
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // On failure only hideLoading runs before the message; dismissLoading is not
                // called.
                view.hideLoading();
                view.showError(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
