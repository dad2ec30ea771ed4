/*
 * The single query calls fetchCertList once per invocation and registers the subscription with
 * addDisposable. It passes the outcome to the view without any loading call on either path.
 */
package com.calledex.agency.cert.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import java.util.List;

import app.contract.CertListModel;
import app.contract.CertListView;
import app.errors.ErrorMessages;

/**
 * Lists the certificates of an organization for a scope.
 */
public class CertHandlePresenter extends BasePresenter<CertListModel, CertListView> {
    public CertHandlePresenter(CertListModel model, CertListView view) {
        super(model, view);
    }

    /**
     * scope and orgId go to fetchCertList unchanged. The list goes to showCertList, and a failure
     * becomes a list error through showListError with the message from
     * ErrorMessages.toUserMessage.
     */
    public void loadCertList(int scope, String orgId) {
        addDisposable(model.fetchCertList(scope, orgId)
                .subscribeWith(new ResultObserver<List<CertListBean>>() {
                    @Override
                    public void onSuccess(List<CertListBean> certListBeans) {
                        view.showCertList(certListBeans);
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
