package com.calledex.agency.user.mvp.presenter;

import app.rx.ResultObserver;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;

import app.user.contract.ProfileModel;
import app.user.contract.ProfileView;

import app.errors.ErrorMessages;

public class FaceDiscernPresenter extends BasePresenter<ProfileModel, ProfileView> {

    public FaceDiscernPresenter(ProfileModel model, ProfileView view) {
        super(model, view);
    }

    /**
     * 获取文件链接，成功后把传入的 fileName 交给界面
     */
    public void startFaceDiscern(String fileName, String fileType, int isPrivate) {
        // The URL returned by getFileUrl is ignored. Loading stays shown on success and is hidden
        // only on failure.
        addDisposable(model.getFileUrl(fileName,fileType,isPrivate).subscribeWith(new ResultObserver<String>() {

            @Override
            public void onSuccess(String map) {
                view.onFileUrlReceived(fileName);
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
     * 获取人脸识别结果
     */
    public void fetchFaceResult(String userName, String userId, String userFace, String ticket) {
        // The server's string result goes straight to onFieldUpdated; here too, only failure hides
        // loading.
        addDisposable(model.updateProfile(userName,userId,userFace,ticket).subscribeWith(new ResultObserver<String>() {

            @Override
            public void onSuccess(String t) {
                view.onFieldUpdated(t);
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
     * 人脸识别认证
     */
    public void confirmFaceDiscern(String userId, String redirectUrl) {
        // Sends the user id and redirect URL through updateUserField; success only calls
        // onSaveSuccess and leaves loading as is.
        addDisposable(model.updateUserField(userId,redirectUrl).subscribeWith(new ResultObserver<Optional>() {

            @Override
            public void onSuccess(Optional t) {
                view.onSaveSuccess();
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
