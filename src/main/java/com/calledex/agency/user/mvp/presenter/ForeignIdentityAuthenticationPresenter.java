/*
 * Backs the foreign identity verification screen: loadUserInfo fetches the current user,
 * uploadFiles uploads the given files through the router-provided IPublicService, and
 * submitIdentity sends the resulting file ids for the front, the reverse side and the hand-held
 * card. Results and converted errors go to UserInfoView, with errors shown as toasts.
 */
package com.calledex.agency.user.mvp.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.common.services.IPublicService;

import app.user.contract.UserInfoModel;
import app.user.contract.UserInfoView;

import app.rx.ResultObserver;

import app.errors.ErrorMessages;

import java.util.List;

import router.RouterManager;

public class ForeignIdentityAuthenticationPresenter extends BasePresenter<UserInfoModel, UserInfoView> {
    /**
     * Assigned by the router injection the constructor requests; uploadFiles calls it directly, so
     * it must be non-null before any upload.
     */
    @Autowired
    IPublicService publicService;

    public ForeignIdentityAuthenticationPresenter(UserInfoModel model, UserInfoView view) {
        super(model, view);
        // Runs in the constructor so publicService is filled before any method can use it.
        RouterManager.getInstance().inject(this);
    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo() {
        // Success hides loading, then passes the UserInfo on as received.
        addDisposable(model.getUserInfo()
                .subscribeWith(new ResultObserver<UserInfo>() {

                    @Override
                    public void onSuccess(UserInfo user) {
                        view.hideLoading();
                        view.onUserInfoLoaded(user);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showToast(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 上传文件
     */
    public void uploadFiles(String... files) {
        // No showLoading here; success does not call hideLoading, only failure does.
        addDisposable(publicService.uploadFiles(files).subscribeWith(new ResultObserver<List<UploadFileResultBean>>() {

            @Override
            public void onSuccess(List<UploadFileResultBean> files) {
                // Inside this callback, files is the upload result list, shadowing the path
                // arguments of the same name.
                view.onFilesUploaded(files);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showToast(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * 提交认证信息
     */
    public void submitIdentity(String fileRelationIdIdNumberFront, String fileRelationIdIdNumberReverseSide, String fileRelationIdHandHoldIdCard) {
        // The three uploaded file ids go to uploadIdentityFiles as given.
        addDisposable(model.uploadIdentityFiles(fileRelationIdIdNumberFront, fileRelationIdIdNumberReverseSide, fileRelationIdHandHoldIdCard).subscribeWith(new ResultObserver<Optional>() {

            @Override
            public void onSuccess(Optional ct) {
                view.hideLoading();
               // Success hides loading before onIdentitySubmitted, unlike uploadFiles, whose
               // success leaves loading alone.
               view.onIdentitySubmitted();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showToast(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onComplete() {
            }
        }));
    }
}
