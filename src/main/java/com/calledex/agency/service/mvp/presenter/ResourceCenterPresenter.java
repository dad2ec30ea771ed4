/*
 * Loads resource-center groups through the model and passes them to the view as an app list. It
 * follows the same pattern as the app-center presenter but calls the groups endpoint.
 */
package com.calledex.agency.service.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.service.bean.AppCenterBean;

import contract.ResourceCenterModelContract;
import contract.ResourceCenterView;

import java.util.List;

public class ResourceCenterPresenter extends BasePresenter<ResourceCenterModelContract, ResourceCenterView> {
    public ResourceCenterPresenter(ResourceCenterModelContract model, ResourceCenterView view) {

        super(model, view);
    }

    public void loadData() {
        // The subscription is kept via addDisposable. Only success reaches the view, which
        // receives the list as returned; the error and completion callbacks take no action.
        addDisposable(model.listResourceCenterGroups()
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
