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
 * Lists certificate authorizations and submits an authorization number for an account.
 */
public class CertAuthPresenter extends BasePresenter<CertAuthModel2, CertAuthView> {
    public CertAuthPresenter(CertAuthModel2 model, CertAuthView view) {
        super(model, view);
    }

    /**
     * Every filter and the page number are passed through unchanged; nothing is checked for null
     * or empty here. Failures go to the list error state without a toast, and loading is never
     * touched.
     */
    public void queryCertAuthList(String name, String orgId, int page,
                                  String idCard, String phone , String usbKeyId,String startDate, String endDate) {
        addDisposable(model.fetchCertAuths(name, orgId, page, idCard, phone, usbKeyId,startDate, endDate)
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

    public void submitCertAuth(String account, String authNo) {
        addDisposable(model.verifyAuth(account, authNo)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional optional) {
                        view.showAuthEmpty();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed submission dismisses loading before the toast appears.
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
