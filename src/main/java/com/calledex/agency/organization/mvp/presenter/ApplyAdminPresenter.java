/*
 * Drives the apply-for-administrator screen in two steps. uploadApplyFiles sends the picked files
 * through the injected public service and hands the upload results to the view, and applyAdmin
 * then submits the manager-change request with the first uploaded file id. Submit errors are
 * sorted by their payload, so an OCR-status reply with code "01" is shown as an upload error
 * instead of an alert.
 */
package com.calledex.agency.organization.mvp.presenter;

import app.org.OrgUpdateApi;
import app.org.UploadView;

import app.rx.ResultObserver;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.http.response.ApiException;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.common.services.IPublicService;
import com.calledex.agency.organization.bean.OcrStatusBean;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import app.errors.ErrorMessages;

/**
 * 申请管理员-Presenter
 */
public class ApplyAdminPresenter extends BasePresenter<OrgUpdateApi, UploadView> {

    @Autowired
    IPublicService publicService;

    public ApplyAdminPresenter(OrgUpdateApi model, UploadView view) {
        super(model, view);
        // ARouter fills the @Autowired publicService field here, and uploadApplyFiles relies on
        // it, so injection has to stay in the constructor.
        ARouter.getInstance().inject(this);
    }


    public void applyAdmin(String orgId,List<UploadFileResultBean> fileBeans,String applicationReason, String manualServiceStatus) {
        // fileBeans must hold at least one entry. Only the file id from get(0) is sent, and an
        // empty list makes get(0) throw before any request starts.
        addDisposable(model.applyManagerChange(orgId, fileBeans.get(0).getFileId(),applicationReason,manualServiceStatus)
                .subscribeWith(new ResultObserver<Optional>() {
                    @Override
                    public void onSuccess(Optional optional) {
                        view.hideLoading();
                        view.onUploadStart();
                    }
                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            Object object = apiException.getData();
                            if (object instanceof OcrStatusBean) {
                                OcrStatusBean orgStatusBean = (OcrStatusBean) object;
                                // Only manualServiceStatus "01" takes the upload-error path with
                                // the server's message. Any other status, any other payload type
                                // and any non-ApiException fall back to an alert with the mapped
                                // message.
                                if ("01".equals(orgStatusBean.manualServiceStatus)) {
                                    view.showUploadError(orgStatusBean.message);
                                } else {
                                    view.showAlertDialog(ErrorMessages.toUserMessage(e));
                                }
                            } else {
                                view.showAlertDialog(ErrorMessages.toUserMessage(e));
                            }
                        } else {
                            view.showAlertDialog(ErrorMessages.toUserMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    //上传文件
    public void uploadApplyFiles(String... filePaths) {
        view.showLoading();
        addDisposable(publicService.uploadFiles(filePaths).subscribeWith(new ResultObserver<List<UploadFileResultBean>>() {

            @Override
            public void onSuccess(List<UploadFileResultBean> data) {
                // Success leaves the loading indicator shown; in this method only onError hides
                // it.
                view.showUploadResult(data);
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
