/*
 * Loads a user's organization details and submits a card number, account type and organization id
 * through activateCode, reporting each outcome to the view.
 */
package com.calledex.agency.organization.mvp.presenter;

import app.errors.ErrorMessages;
import app.org.OrgDetailsQuery;
import app.org.SelectOrgListView;
import app.rx.ResultObserver;

import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import java.util.List;

public class SelectOrgListPresenter extends BasePresenter<OrgDetailsQuery, SelectOrgListView> {

    public SelectOrgListPresenter(OrgDetailsQuery model, SelectOrgListView view) {
        super(model, view);
    }

    /**
     * Neither path touches the loading state; failures go to showOrgListError rather than the
     * generic showMessage.
     */
    public void loadOrgList(String userId) {
        addDisposable(model.listOrgDetails(userId).subscribeWith(new ResultObserver<List<OrgDetailsBean>>() {
            @Override
            public void onSuccess(List<OrgDetailsBean> data) {
                view.showOrgList(data);
            }

            @Override
            public void onError(Throwable e) {
                view.showOrgListError(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * cardNo, accountType and orgId go to activateCode. On error the loading is hidden first, and
     * then the message is shown through showSelectError.
     */
    public void submitOrgSelection(String cardNo, String accountType, String orgId) {
        addDisposable(model.activateCode(cardNo, accountType, orgId).subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional optional) {
                // Success hides the loading before showSelectSuccess.
                view.hideLoading();
                view.showSelectSuccess();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showSelectError(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
