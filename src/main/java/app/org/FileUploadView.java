package app.org;

import com.calledex.agency.common.bean.UploadFileResultBean;
import java.util.List;
import mvp.BaseView;

/**
 * A screen that uploads files and submits them: the uploaded list.
 */
public interface FileUploadView extends BaseView {

    void showAlertDialog(String title);

    void clearFiles();

    void showFileList(List<UploadFileResultBean> mList);

    void hideFileList();
}
