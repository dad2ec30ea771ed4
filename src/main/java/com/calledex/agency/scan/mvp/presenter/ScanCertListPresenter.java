package com.calledex.agency.scan.mvp.presenter;

import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.cert.bean.UserSecurityStatusBean;

import app.errors.ErrorMessages;

import java.util.List;

import app.rx.ResultObserver;

import app.scan.SignContractModel;
import app.scan.SignContractView;

/**
 * Presenter for the certificate-list signing screen. Every subscription is passed to
 * addDisposable.
 */
public class ScanCertListPresenter extends BasePresenter<SignContractModel, SignContractView> {

    public ScanCertListPresenter(SignContractModel model, SignContractView view) {
        super(model, view);
    }

    public void loadCertList(String userId, String tokenId, String toolCode, String appId, String certId) {
        addDisposable(model.fetchCertList(userId, tokenId, toolCode, appId, certId).subscribeWith(new ResultObserver<List<CertListBean>>() {
            @Override
            public void onSuccess(List<CertListBean> value) {
                view.showCertList(value);
            }

            @Override
            public void onError(Throwable e) {
                view.showSignError(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void cancelVerify(String userId, String tokenId, String qrLink, String actCode, String appId) {
        addDisposable(model.submitVerification(userId, tokenId, qrLink, actCode, appId).subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional optional) {
                // The result can arrive after the screen is gone, so the view and activity are
                // checked before use. Success and failure both dismiss loading and finish the
                // activity.
                if (view != null && view.getActivity() != null && !view.getActivity().isDestroyed()) {
                    view.dismissLoading();
                    view.getActivity().finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null && view.getActivity() != null && !view.getActivity().isDestroyed()) {
                    view.dismissLoading();
                    view.getActivity().finish();
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void submitCertApply(String userId, String tokenId, String qrLink, String actCode, String appId,
            String contractId, String signType, String signData, String cryptoAlg) {
        // Loading is shown before subscribing, and both callbacks dismiss it. Any new branch must
        // dismiss it too.
        view.showLoading();
        addDisposable(model.submitSignature(userId, tokenId, qrLink, actCode, appId, contractId, signType, signData, cryptoAlg).subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional optional) {
                view.dismissLoading();
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissLoading();
                view.showWarning(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void checkVerifyStatus(String userId, String tokenId, String toolCode, String appId) {
        addDisposable(model.fetchUserSecurityStatus(userId, tokenId, toolCode, appId).subscribeWith(new ResultObserver<UserSecurityStatusBean>() {
            @Override
            public void onSuccess(UserSecurityStatusBean value) {
                view.dismissLoading();
                // "01".equals is null-safe: a null verifyStatus falls to showMessage. Only "01"
                // shows the verifyId as a toast.
                if ("01".equals(value.getVerifyStatus())) {
                    view.showToast(value.getVerifyId());
                } else {
                    view.showMessage(value.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.dismissLoading();
                view.showMessage(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
