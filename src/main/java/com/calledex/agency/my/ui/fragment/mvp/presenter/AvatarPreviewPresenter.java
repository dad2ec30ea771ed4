/*
 * Drives the avatar screen in three steps: it loads the current user's info, uploads a chosen
 * image through the injected IPublicService, and then saves the returned file id through the
 * model. Each call subscribes to one model or service stream and registers that subscription with
 * addDisposable. Results are forwarded to the view, and failures are turned into a user message by
 * ErrorMessages. publicService is set only inside the constructor, so uploadAvatar relies on
 * construction having finished.
 */
package com.calledex.agency.my.ui.fragment.mvp.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.common.services.IPublicService;

import com.calledex.agency.my.ui.fragment.mvp.model.AvatarPreviewModel;
import contract.AvatarPreviewView;
import app.errors.ErrorMessages;
import app.rx.ResultObserver;
import router.RouterManager;

public class AvatarPreviewPresenter extends BasePresenter<AvatarPreviewModel, AvatarPreviewView> {
    /**
     * Stays null until RouterManager.inject runs in the constructor. It is package-private so that
     * the injector class in this package can assign it.
     */
    @Autowired
    IPublicService publicService;
    public AvatarPreviewPresenter(AvatarPreviewModel model, AvatarPreviewView view) {
        super(model, view);
        // Fills the @Autowired fields
        RouterManager.getInstance().inject(this);
    }

    /**
     * On failure showUserInfo is never called and the view gets an error message.
     */
    public void loadUserInfo(){
        addDisposable(model.getUserInfo()
                .subscribeWith(new ResultObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        view.showUserInfo(userInfo);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage(ErrorMessages.toUserMessage(e));
                    }
                }));
    }

    /**
     * Success passes only the uploaded file id to showAvatarUploaded and leaves the loading
     * indicator alone. In this method loading is hidden only on error; otherwise it is hidden
     * later by submitAvatar's callbacks.
     */
    public void uploadAvatar(String imagePath) {
        addDisposable(publicService.uploadFile(imagePath)
                .subscribeWith(new ResultObserver<UploadFileResultBean>() {
                    @Override
                    public void onSuccess(UploadFileResultBean resultBean) {
                        view.showAvatarUploaded(resultBean.getFileId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage(ErrorMessages.toUserMessage(e));
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Stores fileId as the avatar through model.uploadAvatar. The Optional payload is ignored, so
     * success only tells the view that the call went through.
     */
    public void submitAvatar(String fileId){
        addDisposable(model.uploadAvatar(fileId)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional o) {
                        // hideLoading runs before onSaveSuccess, so the indicator is already gone
                        // when the view reacts to the save.
                        view.hideLoading();
                        view.onSaveSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage(ErrorMessages.toUserMessage(e));
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
