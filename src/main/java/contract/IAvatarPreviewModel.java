package contract;

import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.http.response.Optional;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * Model of the avatar screen: sets an uploaded file as the avatar and reloads the user.
 */
public interface IAvatarPreviewModel extends BaseModel2 {

    Flowable<Optional> uploadAvatar(String url);

    Flowable<UserInfo> getUserInfo();
}
