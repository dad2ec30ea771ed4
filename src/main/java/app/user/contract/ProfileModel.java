/*
 * Model calls for face verification. They start it with scene and identity data to get a String,
 * describe the result by certify id, and save a user's face identification.
 */
package app.user.contract;

import com.calledex.agency.common.http.response.Optional;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface ProfileModel extends BaseModel2 {
    Flowable<String> initFaceVerify(String sceneId, String metaInfo, String realName, String idNumber);

    Flowable<Optional> setFaceIdentification(String userId, String faceIdentification);

    /**
     * The face SDK's result code is taken but not sent.
     */
    Flowable<String> describeFaceVerify(String certifyId, String sceneId, int resultCode);
}
