/*
 * Handles legal-representative identity verification in two steps. uploadIdentityFiles uploads the
 * chosen photos through the injected public service to get their file ids, and submitIdentity
 * sends the front and side file ids with the manual-service status. Only the upload shows the
 * loading indicator, and later callbacks hide it only on failure.
 */
package com.calledex.agency.organization.mvp.presenter;

import app.org.OrgAuthApi;
import app.org.FileUploadView;

import app.rx.ResultObserver;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.common.services.IPublicService;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import app.errors.ErrorMessages;

public class IdentityAuthenticationPresenter extends BasePresenter<OrgAuthApi, FileUploadView> {

    @Autowired
    IPublicService publicService;

    public IdentityAuthenticationPresenter(OrgAuthApi model, FileUploadView view) {
        super(model, view);
        // publicService stays null until ARouter injects the @Autowired field, so this call has to
        // run before uploadIdentityFiles.
        ARouter.getInstance().inject(this);
    }
    //根据选择的照片获取照片的文件id
    public void uploadIdentityFiles(String... filePaths) {
        view.showLoading();
        addDisposable(publicService
                .uploadFiles(filePaths)
                .subscribeWith(new ResultObserver<List<UploadFileResultBean>>() {
                    @Override
                    public void onSuccess(List<UploadFileResultBean> data) {
                        // The loading indicator stays shown on success; it is hidden only in the
                        // two onError handlers.
                        view.showFileList(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showAlertDialog(ErrorMessages.toUserMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
    //提交身份认证
    public void submitIdentity(String orgId, String fileRelationIdLegalRepresentative, String fileRelationIdLegalRepresentativeSide, String manualServiceStatus) {
        addDisposable(model.submitOrgAuth(orgId, fileRelationIdLegalRepresentative, fileRelationIdLegalRepresentativeSide, manualServiceStatus)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional data) {
                        // Success clears the files without calling hideLoading. Failure hides
                        // loading, shows an alert and hides the file list.
                        view.clearFiles();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showAlertDialog(ErrorMessages.toUserMessage(e));
                        view.hideFileList();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
