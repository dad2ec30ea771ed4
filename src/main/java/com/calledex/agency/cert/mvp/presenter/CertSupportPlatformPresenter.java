/*
 * Loads the platforms that support a certificate type and shows them, registering the subscription
 * with addDisposable.
 */
package com.calledex.agency.cert.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.common.bean.SupportPlatformBean;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import java.util.List;

import app.contract.PlatformModel;
import app.contract.PlatformView;
import app.errors.ErrorMessages;

public class CertSupportPlatformPresenter extends BasePresenter<PlatformModel, PlatformView> {
    public CertSupportPlatformPresenter(PlatformModel model, PlatformView view) {
        super(model, view);
    }

    /**
     * certType goes to fetchPlatforms unchanged. Success hands the list to showPlatforms without
     * touching loading state.
     */
    public void loadSupportPlatforms(String certType) {
        addDisposable(model.fetchPlatforms(certType)
                .subscribeWith(new ResultObserver<List<SupportPlatformBean>>() {
                    @Override
                    public void onSuccess(List<SupportPlatformBean> supportPlatformBeans) {
                        view.showPlatforms(supportPlatformBeans);
                    }

                    // On failure the view first switches to its empty platform state, then gets
                    // the mapped message as a toast, and only after that has loading dismissed.
                    @Override
                    public void onError(Throwable e) {
                        view.showPlatformEmpty();
                        view.showToast(ErrorMessages.toUserMessage(e));
                        view.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    public void onSupportPlatformSelected(String appId, String appName) {

    }
}
