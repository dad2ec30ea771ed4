/*
 * Drives the certificate-list signing screen by subscribing to SignContractModel calls and routing
 * each outcome to SignContractView. Every subscription is registered through addDisposable. Each
 * uses a ResultObserver whose onComplete is empty, so results are handled only in onSuccess and
 * onError. submitCertApply shows the loading indicator itself. checkVerifyStatus and cancelVerify
 * only dismiss an indicator they never show.
 */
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

public class ScanCertListPresenter extends BasePresenter<SignContractModel, SignContractView> {

    public ScanCertListPresenter(SignContractModel model, SignContractView view) {
        super(model, view);
    }

    public void loadCertList(String pId, String tId, String qrCodeType, String orgId, String loginUserType) {
        // No loading indicator is touched here. A failure reaches the view through showSignError,
        // with the text from ErrorMessages.toUserMessage.
        addDisposable(model.fetchCertList(pId, tId, qrCodeType, orgId, loginUserType).subscribeWith(new ResultObserver<List<CertListBean>>() {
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

    public void cancelVerify(String pId, String tId, String status, String message, String reason) {
        addDisposable(model.submitVerification(pId, tId, status, message, reason).subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional optional) {
                // Success and failure both close the screen. The guard skips both calls when the
                // view or its activity is null, or when the activity is already destroyed, which
                // can happen if the response arrives after the screen has gone.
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

    public void submitCertApply(String pId, String tId, String qrCodeType, String loginUserType, String orgId,
            String caType, String caOrgType, String algorithmType, String verifyId) {
        // Shown before subscribing, so the indicator covers the whole request. Both callbacks
        // dismiss it, and on failure the user message goes to showWarning.
        view.showLoading();
        addDisposable(model.submitSignature(pId, tId, qrCodeType, loginUserType, orgId, caType, caOrgType, algorithmType, verifyId).subscribeWith(new ResultObserver<Optional>() {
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

    public void checkVerifyStatus(String verifyMethod, String password, String timestamp, String sign) {
        addDisposable(model.fetchUserSecurityStatus(verifyMethod, password, timestamp, sign).subscribeWith(new ResultObserver<UserSecurityStatusBean>() {
            @Override
            public void onSuccess(UserSecurityStatusBean value) {
                view.dismissLoading();
                // Only the exact string "01" counts as verified, and then verifyId is passed to
                // showToast. Any other status takes the else branch and shows the server's
                // message, including a null status, which fails the equals check.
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
