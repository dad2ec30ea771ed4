/*
 * Presenter for an organization detail screen: it fetches details through the model, uploads a
 * logo file through the routed public service, and saves a file relation id for the organization
 * through the model. Each request is an Rx stream wrapped in a ResultObserver and registered with
 * addDisposable, so the base presenter holds it. Results go to the view. Every error path
 * dismisses the loading dialog and shows a toast built by ErrorMessages. uploadFile reports the
 * new file id through onLogoUploaded, and submitOrgLogo takes an orgId and a file relation id to
 * store.
 */
package com.calledex.agency.organization.mvp.presenter;

import app.org.OrgDetailsApi;
import app.org.OrgDetailsView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.common.services.IPublicService;

import app.rx.ResultObserver;

import app.errors.ErrorMessages;

public class UnitManagerPresenter extends BasePresenter<OrgDetailsApi, OrgDetailsView> {

    @Autowired
    IPublicService publicService;

    public UnitManagerPresenter(OrgDetailsApi model, OrgDetailsView view) {
        super(model, view);
        // Injection runs in the constructor so that publicService is set before uploadFile
        // dereferences it.
        ARouter.getInstance().inject(this);
    }

    /**
     * 获取机构详情
     */
    public void loadOrgDetails(String orgId, String userId) {
        addDisposable(model.getOrgDetails(orgId, userId).subscribeWith(new ResultObserver<OrgDetailsBean>() {
            @Override
            public void onSuccess(OrgDetailsBean bean) {
                // A successful load does not dismiss the loading dialog; only the error path does.
                view.showOrgDetails(bean);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissLoadingDialog();
                view.showToastMessage(ErrorMessages.toUserMessage(throwable));
            }
        }));
    }

    public void uploadFile(String file) {
        addDisposable(publicService.uploadFile(file).subscribeWith(new ResultObserver<UploadFileResultBean>() {
            @Override
            public void onSuccess(UploadFileResultBean uploadFileResultBean) {
                // Only the file id is forwarded, and the loading dialog is left showing.
                view.onLogoUploaded(uploadFileResultBean.getFileId());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissLoadingDialog();
                view.showToastMessage(ErrorMessages.toUserMessage(throwable));
            }
        }));
    }

    public void submitOrgLogo(String orgId, String fileRelationIdOrginfoPortrait) {
        addDisposable(model.submitOrgDetails(orgId, fileRelationIdOrginfoPortrait).subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional optional) {
                // On success the dialog is dismissed first, then the view is told and a fixed
                // success toast is shown.
                view.dismissLoadingDialog();
                view.showSuccess();
                view.showToastMessage("操作成功");
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissLoadingDialog();
                view.showToastMessage(ErrorMessages.toUserMessage(throwable));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
