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
     * pageNo is a String here, unlike the int page numbers elsewhere, and goes to
     * fetchCertListPage as given, together with exitType. Failures land in the list error state.
     */
    public void loadNotHandledCertList(int exitType, String pageNo) {
        addDisposable(model.fetchCertListPage(exitType, pageNo)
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
