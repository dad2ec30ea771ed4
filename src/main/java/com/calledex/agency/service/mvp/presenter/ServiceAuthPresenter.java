/*
 * Drives the service-authorisation screen: it loads the list of granted services for display and
 * revokes a grant by id, both through the model's Flowables. Each subscription is registered with
 * addDisposable on the base presenter. Errors from either call are turned into a user message by
 * the same mapper. The list load shows that message inline through showError2, while removal shows
 * it as a toast.
 */
package com.calledex.agency.service.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.service.bean.ServiceListBean;

import contract.ServiceAuthModelContract;
import contract.ServiceAuthView;

import java.util.List;

import app.errors.ErrorMessages;

public class ServiceAuthPresenter extends BasePresenter<ServiceAuthModelContract, ServiceAuthView> {
    public ServiceAuthPresenter(ServiceAuthModelContract model, ServiceAuthView view) {
        super(model, view);
    }


    /**
     * Loads the grant list. Load errors go to showError2 rather than to a toast.
     */
    public void loadServiceList() {
        addDisposable(model.listServiceGrants()
                .subscribeWith(new ResultObserver<List<ServiceListBean>>() {
                    @Override
                    public void onSuccess(List<ServiceListBean> bean) {
                        // The list goes to the view exactly as received from the model.
                        view.showServiceList(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError2(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Calls removeServiceGrant for the given id. Success reports onAuthorizationRemoved. On failure the
     * loading dialog is closed first, then the mapped error is shown as a toast.
     */
    public void removeAuthorization(String id) {
        addDisposable(model.removeServiceGrant(id)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional bean) {
                        // The returned bean is not read; reaching onSuccess is itself the signal
                        // that the grant was removed.
                        view.onAuthorizationRemoved();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed before the toast, so the error message is not left
                        // behind a loading indicator.
                        view.dismissLoadingDialog();
                        view.showToastMessage(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
