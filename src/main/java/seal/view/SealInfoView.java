/*
 * Callbacks a seal info screen implements to end loading and show an upload result, error or
 * signature path.
 */
package seal.view;

import com.calledex.agency.common.bean.UploadFileResultBean;

import mvp.BaseView;

public interface SealInfoView extends BaseView {
    void hideLoading();

    void showUploadResult(UploadFileResultBean uploadFileResultBean);

    void showError(String message);

    void showSignature(String path);
}
