/*
 * Drives the platform detail screen by subscribing to each PlatformToolModel query and passing the
 * result to the matching PlatformToolView method. The three loads are independent and can be
 * called in any order. Each subscription is registered through addDisposable from BasePresenter,
 * and each touches the view only from its own success or error callback.
 */
package com.calledex.agency.connection.mvp.presenter;

import com.calledex.agency.common.bean.SupportPlatformBean;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.connection.bean.PlatformToolBean;
import com.calledex.agency.connection.bean.TenderInfoBean;

import app.platform.PlatformToolModel;
import app.platform.PlatformToolView;

import app.rx.ResultObserver;

import java.util.List;

/**
 * <p>平台详情一级页-表示器</p>
 */
public class CloudDetailsPresenter extends BasePresenter<PlatformToolModel, PlatformToolView> {
    public CloudDetailsPresenter(PlatformToolModel model, PlatformToolView iView) {
        super(model, iView);
    }

    /**
     * 拉取平台支持的功能
     */
    public void loadSupportPlatform(String platformCode) {
        // Forwards the support record to showSupportPlatform; a failed request leaves the view
        // unchanged because onError does nothing.
        addDisposable(model.querySupportPlatform(platformCode).subscribeWith(new ResultObserver<SupportPlatformBean>() {
            @Override
            public void onSuccess(SupportPlatformBean platformBeans) {
                view.showSupportPlatform(platformBeans);
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * Fetches the tool list for platformCode and hands the whole list to showPlatformTools.
     */
    public void loadPlatformTools(String platformCode) {
        addDisposable(model.queryPlatformTools(platformCode).subscribeWith(new ResultObserver<List<PlatformToolBean>>() {
            @Override
            public void onSuccess(List<PlatformToolBean> instructionBeans) {
                view.showPlatformTools(instructionBeans);
            }

            @Override
            public void onError(Throwable throwable) {
                // Of the three loads in this presenter, only this one reacts to failure, by asking
                // the view to hide its loading state.
                view.hideLoading();
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * 拉取当前平台下的招标信息
     */
    public void loadTenderInfo(String userId, String platformCode) {
        // Passes userId and platformCode through unchanged; a successful result goes to
        // showTenderInfo, and a failure changes nothing.
        addDisposable(model.queryTenderInfo(userId, platformCode).subscribeWith(new ResultObserver<TenderInfoBean>() {


            @Override
            public void onSuccess(TenderInfoBean bean) {
                view.showTenderInfo(bean);
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }
        }));
    }
}
