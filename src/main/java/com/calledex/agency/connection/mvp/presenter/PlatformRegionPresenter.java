/*
 * Loads the platform list for the region list screen through PlatformListModel and pushes it into
 * PlatformListView. The subscription is registered with addDisposable from BasePresenter.
 */
package com.calledex.agency.connection.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.connection.bean.PlatformBean;

import app.platform.PlatformListModel;
import app.platform.PlatformListView;

import java.util.List;

/**
 * <p>地区平台列表-表示器</p>
 */
public class PlatformRegionPresenter extends BasePresenter<PlatformListModel, PlatformListView> {
    public PlatformRegionPresenter(PlatformListModel model, PlatformListView iView) {
        super(model, iView);
    }

    public void loadPlatforms() {
        // Success forwards the list unchanged to showPlatforms; an error only triggers
        // hideLoading, and onComplete adds nothing.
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
