package app.org;

import com.calledex.agency.common.bean.UploadFileResultBean;
import java.util.List;
import mvp.BaseView;

/**
 * The apply-for-administrator screen: its proof upload and submission.
 */
public interface UploadView extends BaseView {

    void showAlertDialog(String title);

    void onUploadStart();

    void showUploadError(String message);

    void showUploadResult(List<UploadFileResultBean> resultBean);
}
