package app.user.contract;

import com.calledex.agency.common.http.response.Optional;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface ProfileModel extends BaseModel2 {
    Flowable<String> updateProfile(String sceneId, String metaInfo, String realName, String idNumber);

    Flowable<Optional> updateUserField(String token, String faceIdentification);

    /**
     * bizType is an int here, while updateProfile takes its type as a String.
     */
    Flowable<String> getFileUrl(String certifyId, String sceneId, int file);
}
