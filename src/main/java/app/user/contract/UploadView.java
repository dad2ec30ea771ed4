/*
 * View callbacks for file upload: the uploaded file results, and a completion signal.
 */
package app.user.contract;

import com.calledex.agency.common.bean.UploadFileResultBean;

import java.util.List;

import mvp.BaseView;

public interface UploadView extends BaseView {
    void onUploadSuccess(List<UploadFileResultBean> files);
    void onUploadComplete();
}
