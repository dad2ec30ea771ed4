/*
 * Loads an organization's basic information by id and puts it on the view, registering the
 * subscription through addDisposable; loading is hidden on both outcomes but never shown here.
 */
package com.calledex.agency.organization.mvp.presenter;

import app.org.OrgFetchApi;
import app.org.OrgFetchView;

import app.rx.ResultObserver;

import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.seal.bean.FetchOrgBean;

import app.errors.ErrorMessages;

public class OrgBasicInfoPresenter extends BasePresenter<OrgFetchApi, OrgFetchView> {

    public OrgBasicInfoPresenter(OrgFetchApi model, OrgFetchView view) {
        super(model, view);
    }

    public void loadBasicInfo(String orgId) {
        addDisposable(model.getOrgInfo(orgId).subscribeWith(new ResultObserver<FetchOrgBean>() {
            @Override
            public void onSuccess(FetchOrgBean value) {
                view.hideLoading();
                view.showOrgInfo(value);
            }

            // Failure hides loading, shows the converted message and then switches the view to its
            // empty state in place of the organization info.
            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessage(ErrorMessages.toUserMessage(e));
                view.showEmpty();
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
