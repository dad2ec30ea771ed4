/*
 * View callbacks for an uploaded avatar's file id, a finished save and the refreshed user.
 */
package contract;

import com.calledex.agency.common.contract.UserInfo;

import mvp.BaseView;

/**
 * View of the avatar screen.
 */
public interface AvatarPreviewView extends BaseView {

    void showAvatarUploaded(String fileId);

    void onSaveSuccess();

    void showUserInfo(UserInfo data);
}
