/*
 * Handles a business license step: uploading a license image through a routed public service, then
 * submitting the organization id, the uploaded file's relation id and a manual service status to
 * the model. The public service does not come from the constructor arguments; ARouter injection in
 * the constructor fills it, and uploadLicense relies on that. When a submit fails with an API
 * error carrying OCR data whose status is "01", the view gets a dedicated failure display; every
 * other error becomes a toast.
 */
package com.calledex.agency.organization.mvp.presenter;

import app.org.AgencySubmitApi;
import app.org.UploadCallbackView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.bean.OrgInfoOCRBean;
import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.http.response.ApiException;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.common.services.IPublicService;

import app.rx.ResultObserver;

import app.errors.ErrorMessages;

public class OrgLicensePresenter extends BasePresenter<AgencySubmitApi, UploadCallbackView> {

    /**
     * Set by the ARouter injector through an IPublicService lookup, not from the constructor
     * arguments.
     */
    @Autowired
    IPublicService publicService;

    public OrgLicensePresenter(AgencySubmitApi model, UploadCallbackView view) {
        super(model, view);
        // Without this call publicService stays null, and uploadLicense would throw a
        // NullPointerException when it dereferences it.
        ARouter.getInstance().inject(this);
    }

    /**
     * 上传图片
     */
    public void uploadLicense(String filePath) {
        // Success forwards the upload result without touching loading; only the failure path hides
        // loading here.
        addDisposable(publicService.uploadFile(filePath).subscribeWith(new ResultObserver<UploadFileResultBean>() {
            @Override
            public void onSuccess(UploadFileResultBean value) {
                view.showUploadedFile(value);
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
     * OCR识别提交
     */
    public void submitOcrInfo(String orgId, String fileRelationIdBusinessLicense, String manualServiceStatus) {
        addDisposable(model.submitAgencyInfo(orgId, fileRelationIdBusinessLicense, manualServiceStatus).subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional value) {
                // The Optional body is ignored; success only switches the view to its empty upload
                // state, and loading is not hidden on this path.
                view.showUploadEmpty();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                // Three checks pick the display: the error must be an ApiException, its data an
                // OrgInfoOCRBean, and that bean's manualServiceStatus "01". Only then does the
                // bean's own message go to showUploadFail. For example, an ApiException whose
                // OrgInfoOCRBean has status "02" falls through to a toast with the converted
                // message.
                if (e instanceof ApiException) {
                    Object data = ((ApiException) e).getData();
                    if (data instanceof OrgInfoOCRBean) {
                        OrgInfoOCRBean ocrBean = (OrgInfoOCRBean) data;
                        if ("01".equals(ocrBean.manualServiceStatus)) {
                            view.showUploadFail(ocrBean.message);
                        } else {
                            view.showToast(ErrorMessages.toUserMessage(e));
                        }
                    } else {
                        view.showToast(ErrorMessages.toUserMessage(e));
                    }
                } else {
                    view.showToast(ErrorMessages.toUserMessage(e));
                }
            }

            @Override
            public void onComplete() {
            }
        }));
    }
}
