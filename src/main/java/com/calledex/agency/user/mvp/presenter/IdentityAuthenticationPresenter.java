/*
 * Handles identity document uploads: files are uploaded through the router-provided
 * IPublicService, and the returned file ids are recorded through ActionModel, either as a
 * real-name submission of two sides or as a legal representative document. Of the methods that
 * subscribe, only the two upload methods call showLoading themselves; every error path hides
 * loading and shows the converted message through UploadView.
 */
package com.calledex.agency.user.mvp.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.common.services.IPublicService;

import app.user.contract.ActionModel;
import app.user.contract.UploadView;

import app.rx.ResultObserver;

import app.errors.ErrorMessages;

import java.util.List;

import router.RouterManager;

public class IdentityAuthenticationPresenter extends BasePresenter<ActionModel, UploadView> {
    @Autowired
    IPublicService publicService;

    public IdentityAuthenticationPresenter(ActionModel model, UploadView view) {
        super(model, view);
        RouterManager.getInstance().inject(this);
    }

    /**
     * 空实现，不做任何处理
     */
    public void saveIdentityInfo(String realName, String idNumber, String idImgFront, String idImgBack, String idImgHand) {
    }

    /**
     * 提交实名认证内容
     */
    public void submitIdentityInfo(String fileRelationIdIdNumberFront, String fileRelationIdIdNumberReverseSide) {
        // No showLoading here, and success calls onUploadComplete without hideLoading.
        addDisposable(model.authenticateIdentity(fileRelationIdIdNumberFront,fileRelationIdIdNumberReverseSide).subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional list) {
                view.onUploadComplete();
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
     * 上传法定代表人证件照（一面）
     */
    public void uploadIdentityInfoFiles(String orgId, String uniqueId, String userId, String fileType, String path) {
        // Two requests run in sequence: the file at path is uploaded, then its returned file id is
        // linked by uploadLegalRepresentativeFile with the org, unique and user ids and the file
        // type. If the upload fails, flatMap never calls the second request and the error goes
        // straight to onError.
        view.showLoading();
        addDisposable(publicService.uploadFile(path)
                .flatMap(file -> model.uploadLegalRepresentativeFile(orgId, uniqueId, userId, fileType, file.getFileId()))
                .subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional data) {
                // Success leaves loading shown; onUploadComplete is the only signal.
                view.onUploadComplete();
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
     * 上传文件
     */
    public void uploadIdentityFiles(String... files) {
        view.showLoading();
        // The returned list goes to onUploadSuccess; the loading started above is hidden only on
        // failure.
        addDisposable(publicService.uploadFiles(files).subscribeWith(new ResultObserver<List<UploadFileResultBean>>() {
            @Override
            public void onSuccess(List<UploadFileResultBean> files) {
                view.onUploadSuccess(files);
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
