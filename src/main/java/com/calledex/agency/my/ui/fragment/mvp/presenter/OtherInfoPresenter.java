/*
 * Loads another user's profile by mobile number through OtherInfoModel and hands it to the view,
 * showing an ErrorMessages text if the request fails.
 */
package com.calledex.agency.my.ui.fragment.mvp.presenter;

import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import com.calledex.agency.my.ui.fragment.mvp.model.OtherInfoModel;
import contract.OtherInfoView;
import app.errors.ErrorMessages;
import app.rx.ResultObserver;

public class OtherInfoPresenter extends BasePresenter<OtherInfoModel, OtherInfoView> {
    public OtherInfoPresenter(OtherInfoModel model, OtherInfoView view) {
        super(model, view);
    }

    /**
     * No callback here shows or hides loading. Success calls showUserInfo and failure calls
     * showMessage.
     */
    public void loadOtherUserInfo(String mobile){
        addDisposable(model.getUserInfo(mobile)
                .subscribeWith(new ResultObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        view.showUserInfo(userInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw Throwable is not shown; ErrorMessages.toUserMessage turns it
                        // into the displayed text.
                        view.showMessage(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
