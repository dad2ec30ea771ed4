/*
 * Loads a user's info by id and submits real-name identity details for checking. loadAuthStatus
 * reports through onUserInfoLoaded or showError and never touches loading; submitAuthentication
 * hides loading on both outcomes.
 */
package com.calledex.agency.user.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import app.user.contract.AccountInfoModel;
import app.user.contract.AccountInfoView;

import app.errors.ErrorMessages;

public class StatusAuthenticationPresenter extends BasePresenter<AccountInfoModel, AccountInfoView> {

    public StatusAuthenticationPresenter(AccountInfoModel model, AccountInfoView view) {
        super(model, view);
    }

    public void loadAuthStatus(String userId) {
        addDisposable(model.getUserInfoById(userId).subscribeWith(new ResultObserver<UserInfo>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                view.showError(ErrorMessages.toUserMessage(throwable));
            }

            @Override
            public void onSuccess(UserInfo data) {
                view.onUserInfoLoaded(data);
            }
        }));
    }

    public void submitAuthentication(String userId, String realName, String idNumber,String identityType, String regionCode, String regionName) {
        // All six values go to checkIdentityInfo unchanged.
        addDisposable(model.checkIdentityInfo(userId, realName, idNumber,identityType, regionCode, regionName).subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                view.hideLoading();
                // Failure is reported through onRequestResult with 1 and the user message, not
                // through showError.
                view.onRequestResult(1, ErrorMessages.toUserMessage(throwable));
            }

            @Override
            public void onSuccess(Optional data) {
                // Success calls onAccountUpdated first, then shows "操作成功" through showError, then
                // hides loading.
                view.onAccountUpdated();
                view.showError("操作成功");
                view.hideLoading();
            }
        }));
    }
}
