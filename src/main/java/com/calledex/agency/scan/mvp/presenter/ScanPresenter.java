/*
 * Turns a scanned link into QR data for QrCodeView. loadQrCode shows loading, subscribes to
 * QrCodeModel.fetchQrCode through addDisposable, and on success dismisses loading and hands the
 * QrCodeBean to showQrCode.
 */
package com.calledex.agency.scan.mvp.presenter;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.scan.bean.QrCodeBean;

import app.errors.ErrorMessages;

import app.rx.ResultObserver;

import app.scan.QrCodeModel;
import app.scan.QrCodeView;

public class ScanPresenter extends BasePresenter<QrCodeModel, QrCodeView> {

    public ScanPresenter(QrCodeModel model, QrCodeView view) {
        super(model, view);
    }

    public void loadQrCode(String qrLink) {
        view.showLoading();
        addDisposable(model.fetchQrCode(qrLink).subscribeWith(new ResultObserver<QrCodeBean>() {
            @Override
            public void onSuccess(QrCodeBean value) {
                view.dismissLoading();
                view.showQrCode(value);
            }

            @Override
            public void onError(Throwable e) {
                // Every failure is shown to the user and then reported as onQrCodeExpired,
                // whatever its cause. The error type is not inspected.
                view.showError(ErrorMessages.toUserMessage(e));
                view.dismissLoading();
                view.onQrCodeExpired();
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
