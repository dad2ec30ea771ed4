package com.calledex.agency.cert.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.my.ui.fragment.bean.MobileVerificationBean;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import app.contract.MobileVerifyModel;
import app.contract.MobileVerifyView;
import app.errors.ErrorMessages;

/**
 * Mobile verification and certificate password requests. Every failure dismisses loading and then
 * toasts the ErrorMessages text. What happens on success differs per method.
 */
public class CertPasswordPresenter extends BasePresenter<MobileVerifyModel, MobileVerifyView> {
    public CertPasswordPresenter(MobileVerifyModel model, MobileVerifyView view) {
        super(model, view);
    }

    /**
     * Only the verification id from the response reaches the view, through showMessage.
     */
    public  void requestMobileVerify(String caCertSn, String mobile, String basicCode) {
        addDisposable(model.fetchMobileInfo(caCertSn, mobile, basicCode)
                .subscribeWith(new ResultObserver<MobileVerificationBean>() {
                    @Override
                    public void onSuccess(MobileVerificationBean mobileVerificationBean) {
                        view.dismissLoading();
                        view.showMessage(mobileVerificationBean.getMobileVerifyId());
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
     * caCertSn and basicCode go to sendCode. The response body is ignored.
     */
    public void checkPassword(String caCertSn, String basicCode) {
        addDisposable(model.sendCode(caCertSn, basicCode)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional optional) {
                        view.dismissLoading();
                        view.showLoading();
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
     * caCertSn and basicCode go to bindMobile. On success, loading is dismissed before onCodeSent
     * runs.
     */
    public void setPassword(String caCertSn, String basicCode) {
        addDisposable(model.bindMobile(caCertSn, basicCode)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional optional) {
                        view.dismissLoading();
                        view.onCodeSent();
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
     * The five values go to submitMobileVerify in the order mobile, oldPwd, newPwd, idNo, certSn.
     * Swapping the two password Strings would still compile.
     */
    public void changeCertPassword(String mobile, String oldPwd, String newPwd, String idNo, String certSn) {
        addDisposable(model.submitMobileVerify(mobile, oldPwd, newPwd, idNo, certSn)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional optional) {
                        view.onUnbindSuccess();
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
     * idNo, certSn and code go to checkCode. On success the view gets onVerifySuccess first and
     * has loading dismissed afterwards.
     */
    public void unlockCert(String idNo, String certSn, String code) {
        addDisposable(model.checkCode(idNo, certSn, code)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional optional) {
                        view.onVerifySuccess();
                        view.dismissLoading();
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
     * certSn and msgvId go to unbindMobile.
     */
    public void verifyPassword(String certSn, String msgvId) {
        addDisposable(model.unbindMobile(certSn, msgvId)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional optional) {
                        view.onVerifyFailed();
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showToast(ErrorMessages.toUserMessage(e));
                        view.onBindSuccess();
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }
}
