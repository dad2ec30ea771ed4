/*
 * View callbacks for identity upload: a verified VerifyUserBean, and the results of the uploaded
 * files.
 */
package app.user.contract;

import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.user.bean.VerifyUserBean;

import java.util.List;

import mvp.BaseView;

public interface IdentityUploadView extends BaseView {
    void onIdentityVerified(VerifyUserBean bean);

    void onUploadSuccess(List<UploadFileResultBean> list);
}
