/*
 * View callbacks for user info: the loaded UserInfo, a finished identity submission, and the
 * results of the uploaded files.
 */
package app.user.contract;

import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.contract.UserInfo;

import java.util.List;

import mvp.BaseView;

public interface UserInfoView extends BaseView {

    void onUserInfoLoaded(UserInfo data);

    void onIdentitySubmitted();
    void onFilesUploaded(List<UploadFileResultBean> fileResultList);
}
