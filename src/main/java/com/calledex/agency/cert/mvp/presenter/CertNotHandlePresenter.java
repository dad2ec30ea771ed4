/*
 * Loads one page of certificates through fetchCertListPage and shows them with showCertListPage.
 * The call registers its subscription with addDisposable. Neither the success path nor the error
 * path calls a loading method on the view.
 */
package com.calledex.agency.cert.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import java.util.List;

import app.contract.CertListModelAlt;
import app.contract.CertListViewAlt;
import app.errors.ErrorMessages;

public class CertNotHandlePresenter extends BasePresenter<CertListModelAlt, CertListViewAlt> {
    public CertNotHandlePresenter(CertListModelAlt model, CertListViewAlt view) {
        super(model, view);
    }

    /**
     * orgId goes to fetchCertListPage as given, together with code. Failures land in the list error state.
     */
    public void loadNotHandledCertList(int code, String orgId) {
        // The list reaches showCertListPage exactly as returned, with no filtering or empty check
        // in this presenter. The Throwable is mapped through ErrorMessages.toUserMessage before
        // the view sees it.
        addDisposable(model.fetchCertListPage(code, orgId)
                .subscribeWith(new ResultObserver<List<CertListBean>>() {
                    @Override
                    public void onSuccess(List<CertListBean> certListBeans) {
                        view.showCertListPage(certListBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showListError(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }
}
