/*
 * Sends profile edits through EditUserInfoModel and reports the outcome to the view. Both methods
 * follow the same pattern. On success they signal the view, hide loading and show a fixed success
 * text; on failure they hide loading and show the ErrorMessages text. Neither method shows loading
 * itself, so any indicator that is visible was shown by the caller.
 */
package com.calledex.agency.my.ui.fragment.mvp.presenter;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import com.calledex.agency.my.ui.fragment.mvp.model.EditUserInfoModel;
import contract.EditUserInfoView;
import app.errors.ErrorMessages;
import app.rx.ResultObserver;

public class EditUserInfoPresenter extends BasePresenter<EditUserInfoModel, EditUserInfoView> {
    public EditUserInfoPresenter(EditUserInfoModel model, EditUserInfoView view) {
        super(model, view);
    }

    /**
     * Sends only nickname, description and position through updateBasicInfo. Success calls
     * onUpdateSuccess, which is a different callback from updateUserInfo's onUpdateFinished.
     */
    public void updateRealNameInfo(String nickName,String description,String position){
        addDisposable(model.updateBasicInfo(nickName,description,position)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional data) {
                        view.onUpdateSuccess();
                        view.hideLoading();
                        view.showMessage("操作成功!");
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showMessage(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Passes all seven strings to model.updateUserInfo in the same order. Every parameter is a
     * String, so swapped arguments still compile. Success calls onUpdateFinished rather than
     * onUpdateSuccess.
     */
    public void updateUserInfo(String nickName, String email, String position, String description,String realName,String oldIDNumber,String idCardHandle){
        addDisposable(model.updateUserInfo(nickName, email, position, description,realName,oldIDNumber,idCardHandle)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional data) {
                        view.onUpdateFinished();
                        view.hideLoading();
                        view.showMessage("操作成功!");
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showMessage(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
