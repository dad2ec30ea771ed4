/*
 * Sends an invitation that adds a user to an organization and reports the outcome to the view.
 * Success hides the loading indicator and calls onFinish, and failure shows a readable message as
 * a toast.
 */
package com.calledex.agency.organization.mvp.presenter;

import app.org.OrgVerifyApi;
import app.org.OrgProgressView;

import app.rx.ResultObserver;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import app.errors.ErrorMessages;

public class AddOrgPresenter extends BasePresenter<OrgVerifyApi, OrgProgressView> {
    public AddOrgPresenter(OrgVerifyApi model, OrgProgressView view) {
        super(model, view);
    }

    //添加机构
    public void addOrg(String invitedUserId, String orgId, String inviteExplain, String invitedWay, String telephoneNum) {
        // The five arguments go to inviteIntoOrg in the order received. Loading is not shown here;
        // both callbacks only hide it.
        addDisposable(model.inviteIntoOrg(invitedUserId, orgId, inviteExplain, invitedWay,telephoneNum).subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional optional) {
                view.hideLoading();
                view.onFinish();
            }
            @Override
            public void onError(Throwable e) {
                view.showToast(ErrorMessages.toUserMessage(e));
                view.hideLoading();
            }

            @Override
            public void onComplete() {
            }
        }));
    }
}
