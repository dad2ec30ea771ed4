/*
 * Uploads image files and submits identity details for verification. uploadFiles sends the paths
 * through publicService, which ARouter injects in the constructor, while verifyIdentity goes
 * through the model; results reach the view through onUploadSuccess and onIdentityVerified,
 * failures through showError.
 */
package com.calledex.agency.user.mvp.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.common.services.IPublicService;
import com.calledex.agency.user.bean.VerifyUserBean;

import app.user.contract.IdentityUploadView;
import app.user.contract.IdentityVerifyModel;

import app.rx.ResultObserver;

import java.util.List;

import app.errors.ErrorMessages;

public class VerifyIdentityPresenter extends BasePresenter<IdentityVerifyModel, IdentityUploadView> {

    @Autowired
    IPublicService publicService;

    public VerifyIdentityPresenter(IdentityVerifyModel model, IdentityUploadView view) {
        super(model, view);
        // inject must follow super and must complete before uploadFiles, which calls through
        // publicService.
        ARouter.getInstance().inject(this);
    }

    public void verifyIdentity(String mobileVerifyId, String realName, String idNumber, String fileRelationIdIdCardFront, String fileRelationIdIdCardReverseSide){
        // The five values pass through unchanged. Both outcomes hide loading.
        addDisposable(model.verifyIdentity(mobileVerifyId,  realName,idNumber,fileRelationIdIdCardFront,fileRelationIdIdCardReverseSide).subscribeWith(new ResultObserver<VerifyUserBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                view.hideLoading();
                view.showError(ErrorMessages.toUserMessage(throwable));
            }

            @Override
            public void onSuccess(VerifyUserBean data) {
                view.hideLoading();
                view.onIdentityVerified(data);
            }
        }));
    }

    public void uploadFiles(String... filePaths) {
        // Loading is shown here but not hidden on success; onUploadSuccess gets the list with the
        // indicator still up, and only a failure hides it in this method.
        view.showLoading();
        // The varargs array goes to uploadFiles as is; with no paths it is an empty array, not
        // null.
        addDisposable(publicService.uploadFiles(filePaths).subscribeWith(new ResultObserver<List<UploadFileResultBean>>() {
            @Override
            public void onSuccess(List<UploadFileResultBean> uploadFileResultBeans) {
                view.onUploadSuccess(uploadFileResultBeans);
            }

            @Override
            public void onError(Throwable t) {
                view.hideLoading();
                view.showError(ErrorMessages.toUserMessage(t));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
