/*
 * Fetches the certificates of an organisation for a platform code and tool code and shows them
 * through showCertDetail. Each request makes one model call and registers the subscription with
 * addDisposable. Loading state is untouched on both outcomes.
 */
package com.calledex.agency.cert.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import java.util.List;

import app.contract.CertDetailModel;
import app.contract.CertDetailView;
import app.errors.ErrorMessages;

public class OrgMemberCertPresenter extends BasePresenter<CertDetailModel, CertDetailView> {
    public OrgMemberCertPresenter(CertDetailModel model, CertDetailView view) {
        super(model, view);
    }

    /**
     * orgId, platformCode and toolCode are passed through unchecked. Failures land in the list error
     * state without a toast.
     */
    public void loadMemberCerts(String orgId, String platformCode, String toolCode) {
        // The parameter order matches fetchCertDetail, three Strings that would still compile if
        // swapped. The list goes to showCertDetail unchanged, and the error text comes from
        // ErrorMessages.toUserMessage.
        addDisposable(model.fetchCertDetail(orgId, platformCode, toolCode)
                .subscribeWith(new ResultObserver<List<CertListBean>>() {
                    @Override
                    public void onSuccess(List<CertListBean> certListBeans) {
                        view.showCertDetail(certListBeans);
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
