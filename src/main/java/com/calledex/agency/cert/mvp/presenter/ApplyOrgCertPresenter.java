/*
 * Drives a certificate application screen: it submits an application for an organisation, fetches
 * the current application count and fetches the organisation's information. Each method calls one
 * model method, registers the subscription with addDisposable and routes the outcome to the view.
 * Every failure path dismisses loading and shows ErrorMessages.toUserMessage as a toast, so the
 * three calls differ only in what success does.
 */
package com.calledex.agency.cert.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.cert.bean.CertApplyNumBean;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import app.contract.CertModel;
import app.contract.CertView;
import app.errors.ErrorMessages;

public class ApplyOrgCertPresenter extends BasePresenter<CertModel, CertView> {
    public ApplyOrgCertPresenter(CertModel model, CertView view) {
        super(model, view);
    }

    /**
     * All seven Strings go to submitCertApply in this same order. Swapping two of them would still
     * compile but would send the wrong fields. The Optional body is not read: success only
     * dismisses loading and calls hideProgress.
     */
    public void applyOrgCert(String orgId, String caOrgType, String applyReason, String authStartDate, String authEndDate, String expectTimes, String allowType) {
        addDisposable(model.submitCertApply(orgId, caOrgType, applyReason, authStartDate, authEndDate, expectTimes, allowType)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional optional) {
                        view.dismissLoading();
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showToast(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /**
     * Takes no arguments. The fetched CertApplyNumBean goes straight to showApplyNum once loading
     * is dismissed.
     */
    public void queryApplyCertCount() {
        addDisposable(model.fetchCertApplyNum()
                .subscribeWith(new ResultObserver<CertApplyNumBean>() {
                    @Override
                    public void onSuccess(CertApplyNumBean certApplyNumBean) {
                        view.dismissLoading();
                        view.showApplyNum(certApplyNumBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showToast(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /**
     * Fetches the organisation for certOrgId through fetchOrgInfo. The bean reaches showOrgInfo
     * after loading is dismissed, the same dismiss-then-show order as the error path.
     */
    public void queryOrgDetails(String certOrgId) {
        addDisposable(model.fetchOrgInfo(certOrgId)
                .subscribeWith(new ResultObserver<OrgDetailsBean>() {
                    @Override
                    public void onSuccess(OrgDetailsBean orgDetailsBean) {
                        view.dismissLoading();
                        view.showOrgInfo(orgDetailsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showToast(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }
}
