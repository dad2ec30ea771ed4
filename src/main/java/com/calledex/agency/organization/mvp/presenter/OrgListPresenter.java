/*
 * Fetches the organizations tied to a user id and hands the list to the view, registering the
 * subscription through addDisposable.
 */
package com.calledex.agency.organization.mvp.presenter;

import app.org.OrgListApi;
import app.org.OrgListView;

import app.rx.ResultObserver;

import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import java.util.List;

import app.errors.ErrorMessages;

public class OrgListPresenter extends BasePresenter<OrgListApi, OrgListView> {

    public OrgListPresenter(OrgListApi model, OrgListView view) {
        super(model, view);
    }

    /**
     * Fetches the given user's organizations. Failures go to showError rather
     * than showMessage, and loading is never touched here.
     */
    public void loadOrgs(String userId) {
        // The user id is the only argument to getOrgListByType, and the returned list goes to
        // showOrgNameList unchanged, with no filtering, sorting or empty check here.
        addDisposable(model.getOrgListByType(userId).subscribeWith(new ResultObserver<List<OrgDetailsBean>>() {
            @Override
            public void onSuccess(List<OrgDetailsBean> value) {
                view.showOrgNameList(value);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
