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
     * 查询人脸认证结果，成功后把传入的 certifyId 交给界面
     */
    public void describeFaceVerify(String certifyId, String sceneId, int resultCode) {
        // The result returned by describeFaceVerify is ignored. Loading stays shown on success and is hidden
        // only on failure.
        addDisposable(model.describeFaceVerify(certifyId,sceneId,resultCode).subscribeWith(new ResultObserver<String>() {

            @Override
            public void onSuccess(String map) {
                view.onFaceVerified(certifyId);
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
     * 获取人脸认证的 certifyId
     */
    public void initFaceVerify(String sceneId, String metaInfo, String realName, String idNumber) {
        // The server's string result goes straight to onCertifyIdReceived; here too, only failure hides
        // loading.
        addDisposable(model.initFaceVerify(sceneId,metaInfo,realName,idNumber).subscribeWith(new ResultObserver<String>() {

            @Override
            public void onSuccess(String t) {
                view.onCertifyIdReceived(t);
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
    public void confirmFaceDiscern(String userId, String faceIdentification) {
        // Only faceIdentification is sent, through setFaceIdentification; success only calls
        // onSaveSuccess and leaves loading as is.
        addDisposable(model.setFaceIdentification(userId,faceIdentification).subscribeWith(new ResultObserver<Optional>() {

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
