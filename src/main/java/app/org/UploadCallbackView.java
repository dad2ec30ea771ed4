package app.org;

import com.calledex.agency.common.bean.UploadFileResultBean;
import mvp.BaseView;

/**
 * The business-license screen: the uploaded file, then the OCR check's outcome.
 */
public interface UploadCallbackView extends BaseView {

    void showUploadedFile(UploadFileResultBean resultBean);

    void showUploadEmpty();

    void showUploadFail(String msg);
}
