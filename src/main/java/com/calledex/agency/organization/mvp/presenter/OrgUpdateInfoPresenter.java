/*
 * Sends an organization's edited details together with uploaded file ids, and uploads the images
 * that produce those ids. loadFileIds passes the upload results to showImageList; updateInfo later
 * receives a list of such results and reads the file ids by position. Failed submits are split on
 * the ApiException payload so a manual-review status gets its own prompt. publicService is set
 * only by the ARouter inject call in the constructor.
 */
package com.calledex.agency.organization.mvp.presenter;

import app.errors.ErrorMessages;
import app.org.ImageUploadView;
import app.org.OrgModifyApi;
import app.rx.ResultObserver;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.http.response.ApiException;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.presenter.BasePresenter;
import com.calledex.agency.common.services.IPublicService;
import com.calledex.agency.organization.bean.OcrStatusBean;

import java.util.List;

public class OrgUpdateInfoPresenter extends BasePresenter<OrgModifyApi, ImageUploadView>{

    /**
     * Filled by the matching ARouter injector; package-private so it can be assigned from the same
     * package.
     */
    @Autowired
    IPublicService publicService;

    public OrgUpdateInfoPresenter(OrgModifyApi api, ImageUploadView view) {
        super(api, view);
        // Without it publicService stays null and loadFileIds throws a NullPointerException.
        ARouter.getInstance().inject(this);
    }

    /**
     * paths needs at least three entries, or get(2) throws IndexOutOfBoundsException. With three
     * the fourth id is null; with five, entries 0 to 3 are sent and entry 4 is ignored.
     */
    public void updateInfo(String orgId,
                           String orgName,
                           String legalRealName,
                           String legalIdNumber,
                           List<UploadFileResultBean> paths,
                           String manualServiceStatus) {
        //第四个文件可选，没有时传null
        addDisposable((paths.size() > 3
                ? model.submitOrgModify(orgId,orgName,legalRealName,legalIdNumber,
                        paths.get(0).getFileId(),paths.get(1).getFileId(),paths.get(2).getFileId(),paths.get(3).getFileId(),manualServiceStatus)
                : model.submitOrgModify(orgId,orgName,legalRealName,legalIdNumber,
                        paths.get(0).getFileId(),paths.get(1).getFileId(),paths.get(2).getFileId(),null,manualServiceStatus))
                .subscribeWith(new ResultObserver<Optional>() {
            @Override
            public void onSuccess(Optional optional) {
                // Success only clears the images; the loading is not hidden on this path.
                view.clearImages();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                if (e instanceof ApiException){
                    ApiException easyException = (ApiException) e;
                    // An ApiException without a data payload gets the generic error. Any payload
                    // is cast to OcrStatusBean, and only status "01" routes bean.message to
                    // showManualReviewPrompt.
                    if (easyException.getData() == null){
                        view.showError(ErrorMessages.toUserMessage(e));
                    }else {
                        OcrStatusBean ocrStatusBean = (OcrStatusBean)easyException.getData();
                        // A null manualServiceStatus compares unequal to "01" and falls to
                        // showError.
                        if ("01".equals(ocrStatusBean.manualServiceStatus)){
                            view.showManualReviewPrompt(ocrStatusBean.message);
                        }else {
                            view.showError(ErrorMessages.toUserMessage(e));
                        }
                    }
                }else {
                    view.showError(ErrorMessages.toUserMessage(e));
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * The four paths go to uploadFiles in order; the error path hides the loading, while success
     * leaves it and hands the whole list to showImageList.
     */
    public void loadFileIds(String path1, String path2, String path3, String path4){
        addDisposable(publicService.uploadFiles(path1, path2, path3, path4).subscribeWith(new ResultObserver<List<UploadFileResultBean>>() {
            @Override
            public void onSuccess(List<UploadFileResultBean> uploadFileResultBeans) {
                view.showImageList(uploadFileResultBeans);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showError(ErrorMessages.toUserMessage(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
