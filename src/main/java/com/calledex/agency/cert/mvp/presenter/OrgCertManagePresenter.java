/*
 * Searches certificates by keyword and shows the matches, registering the subscription with
 * addDisposable. Neither outcome calls a loading method.
 */
package com.calledex.agency.cert.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import java.util.List;

import app.contract.CertSearchModel;
import app.contract.CertSearchView;
import app.errors.ErrorMessages;

public class OrgCertManagePresenter extends BasePresenter<CertSearchModel, CertSearchView> {
    public OrgCertManagePresenter(CertSearchModel model, CertSearchView view) {
        super(model, view);
    }

    /**
     * keyword goes to searchCerts unchanged, so an empty keyword is sent as is. Results go to
     * showSearchResult, and failures go to showListError with the message from
     * ErrorMessages.toUserMessage.
     */
    public void loadOrgCerts(String keyword) {
        addDisposable(model.searchCerts(keyword)
                .subscribeWith(new ResultObserver<List<CertListBean>>() {
                    @Override
                    public void onSuccess(List<CertListBean> certListBeans) {
                        view.showSearchResult(certListBeans);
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
