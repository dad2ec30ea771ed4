/*
 * Runs the identity-check screen. Each public method subscribes to one ScanModel2 call, registers
 * the subscription with addDisposable, and turns the result into ScanView calls.
 * checkVerifyStatus, cancelVerify and submitCertApply mirror ScanCertListPresenter, except that a
 * successful submission ends with hideProgress instead of hideLoading. Only checkSealStatus and
 * submitCertApply show the loading indicator themselves; the other methods leave it alone or only
 * dismiss it. Every observer leaves onComplete empty.
 */
package com.calledex.agency.scan.mvp.presenter;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.scan.bean.QrCodeBean;
import com.calledex.agency.scan.bean.ScanUserInfoBean;
import com.calledex.agency.scan.bean.SealStatusBean;
import com.calledex.agency.scan.bean.SignServiceConfigBean;
import com.calledex.agency.cert.bean.UserSecurityStatusBean;

import app.errors.ErrorMessages;

import java.util.List;

import app.rx.ResultObserver;

import app.scan.ScanModel2;
import app.scan.ScanView;

public class ScanIdentityPresenter extends BasePresenter<ScanModel2, ScanView> {

    public ScanIdentityPresenter(ScanModel2 model, ScanView view) {
        super(model, view);
    }

    /**
     * 检查实名认证状态
     */
    public void checkVerifyStatus(String verifyMethod, String password, String timestamp, String sign) {
        addDisposable(model.fetchUserSecurityStatus(verifyMethod, password, timestamp, sign).subscribeWith(new ResultObserver<UserSecurityStatusBean>() {
            @Override
            public void onSuccess(UserSecurityStatusBean value) {
                view.dismissLoading();
                // Same rule as the certificate-list screen: exact "01" passes verifyId to
                // showToast, and a null or other status goes to showMessage.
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

    /**
     * 加载签署人信息
     */
    public void loadScanUserInfo(String pId, String tId, String qrCodeType) {
        // Failures go to showError here, not to showSignError as on the certificate-list screen.
        // Loading state is not touched.
        addDisposable(model.fetchScanUserInfo(pId, tId, qrCodeType).subscribeWith(new ResultObserver<List<ScanUserInfoBean>>() {
            @Override
            public void onSuccess(List<ScanUserInfoBean> value) {
                view.showScanUserInfo(value);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 加载开关配置
     */
    public void loadSignServiceConfig(QrCodeBean data) {
        // data is dereferenced before any request is made, so a null QrCodeBean throws
        // NullPointerException in the caller. onError is empty, so when this call fails the view
        // gets neither a config nor a message.
        addDisposable(model.fetchSignServiceConfig(data.getPlatformCode(), data.getToolCode()).subscribeWith(new ResultObserver<SignServiceConfigBean>() {
            @Override
            public void onSuccess(SignServiceConfigBean value) {
                view.showSignServiceConfig(value);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }));
    }


    /**
     * 检查印章存在状态
     */
    public void checkSealStatus(String orgId, String platformCode) {
        // Shown here and dismissed in both callbacks.
        view.showLoading();
        addDisposable(model.fetchSealStatus(orgId, platformCode).subscribeWith(new ResultObserver<SealStatusBean>() {
            @Override
            public void onSuccess(SealStatusBean value) {
                view.dismissLoading();
                // "01" (a seal exists) goes on to signing. Any other value, null included, offers
                // to make or apply for a seal.
                if ("01".equals(value.getExistStatus())) {
                    view.showSealMissing();
                } else {
                    view.showNoSealDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed lookup takes the same showSealMissing path as an existStatus of "01".
                // The no-seal dialog therefore appears only for a successful response with some
                // other status.
                view.showSealMissing();
                view.dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 取消实名认证
     */
    public void cancelVerify(String pId, String tId, String status, String message, String reason) {
        addDisposable(model.submitVerification(pId, tId, status, message, reason).subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional optional) {
                // Success and failure both finish the activity. The guard skips this when the view
                // is null or the activity is missing or destroyed.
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

    /**
     * 提交印章申请
     */
    public void submitCertApply(String pId, String tId, String qrCodeType, String loginUserType, String orgId,
                                String caType, String caOrgType, String algorithmType, String verifyId) {
        view.showLoading();
        addDisposable(model.submitSignature(pId, tId, qrCodeType, loginUserType, orgId, caType, caOrgType, algorithmType, verifyId).subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional optional) {
                view.dismissLoading();
                // Success ends with hideProgress, whereas the certificate-list presenter calls
                // hideLoading at this point.
                view.hideProgress();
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
}
