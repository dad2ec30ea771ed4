/*
 * Each of the two actions makes a single model call, registers the subscription with addDisposable
 * and routes the result to the view. The list query never touches loading and reports failure as a
 * list error. Revocation dismisses loading and shows a toast on failure.
 */
package com.calledex.agency.cert.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.cert.bean.CertAuthBean;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import java.util.List;

import app.contract.CertAuthModel2;
import app.contract.CertAuthView;
import app.errors.ErrorMessages;

/**
 * Lists certificate authorizations and revokes one of an organisation's.
 */
public class CertAuthPresenter extends BasePresenter<CertAuthModel2, CertAuthView> {
    public CertAuthPresenter(CertAuthModel2 model, CertAuthView view) {
        super(model, view);
    }

    /**
     * All eight filters go to fetchCertAuths in the order received. page is the only int, and the
     * rest are Strings, so a swapped pair would still compile. The list is handed to showCertAuths
     * unchanged.
     */
    public void queryCertAuthList(String caOrgType, String orgId, int page,
                                  String startTime, String endTime , String auditStatus,String searchKey, String expire) {
        addDisposable(model.fetchCertAuths(caOrgType, orgId, page, startTime, endTime, auditStatus,searchKey, expire)
                .subscribeWith(new ResultObserver<List<CertAuthBean>>() {
                    @Override
                    public void onSuccess(List<CertAuthBean> certAuthBeans) {
                        view.showCertAuths(certAuthBeans);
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

    /**
     * Revokes authorizeId within orgId. The Optional body is ignored, and success switches the
     * view to showAuthEmpty.
     */
    public void revokeCertAuth(String orgId, String authorizeId) {
        addDisposable(model.revokeAuth(orgId, authorizeId)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional optional) {
                        view.showAuthEmpty();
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
