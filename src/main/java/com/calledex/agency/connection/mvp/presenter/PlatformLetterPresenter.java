/*
 * Loads the platform list for the alphabetical list screen and pushes it into PlatformView. The
 * subscription is registered through addDisposable from BasePresenter.
 */
package com.calledex.agency.connection.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.connection.bean.PlatformBean;

import app.platform.PlatformModel;
import app.platform.PlatformView;

import java.util.List;

/**
 * <p>字母平台列表-表示器</p>
 */
public class PlatformLetterPresenter extends BasePresenter<PlatformModel, PlatformView> {
    public PlatformLetterPresenter(PlatformModel model, PlatformView iView) {
        super(model, iView);
    }

    public void loadPlatforms() {
        // On success the whole list goes to showPlatforms as received; on failure only hideLoading
        // is called, so whatever the view already shows stays in place.
        addDisposable(model.queryPlatforms().subscribeWith(new ResultObserver<List<PlatformBean>>() {
            @Override
            public void onSuccess(List<PlatformBean> data) {
                view.showPlatforms(data);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
            }
        }));
    }
}
