/*
 * Loads the app-center list through the model and hands it to the view. The subscription is
 * registered with addDisposable, so the base presenter keeps hold of it.
 */
package com.calledex.agency.service.mvp.presenter;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.service.bean.AppCenterBean;

import app.rx.ResultObserver;

import contract.AppCenterModelContract;
import contract.AppCenterView;

import java.util.List;

public class AppCenterPresenter extends BasePresenter<AppCenterModelContract, AppCenterView> {
    public AppCenterPresenter(AppCenterModelContract model, AppCenterView view) {
        super(model, view);
    }

    public void loadData() {
        // Only the success callback acts: the whole list goes to showAppList, which fills the
        // activity's list. The error and completion callbacks take no action.
        addDisposable(model.listConfig()
                .subscribeWith(new ResultObserver<List<AppCenterBean>>() {
                    @Override
                    public void onSuccess(List<AppCenterBean> bean) {
                        view.showAppList(bean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
