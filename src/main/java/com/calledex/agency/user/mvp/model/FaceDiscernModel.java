/*
 * Face verification requests: initFaceVerify and describeFaceVerify each unwrap a String through
 * handleResult, while setFaceIdentification returns an Optional through handleOptional. Each call
 * fetches the UserApi service from the ZZHttpClient instance and runs applySchedulers before
 * unwrapping. Nothing is shared between calls.
 */
package com.calledex.agency.user.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import app.user.api.UserApi;

import app.user.contract.ProfileModel;

import io.reactivex.rxjava3.core.Flowable;

public class FaceDiscernModel extends BaseModel implements ProfileModel {
    /**
     * sceneId, metaInfo, realName and idNumber are sent unchanged in that order. The String that
     * comes back is the unwrapped response, and the code here does not interpret it.
     */
    @Override
    public Flowable<String> initFaceVerify(String sceneId, String metaInfo, String realName, String idNumber) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .initFaceVerify(sceneId,metaInfo,realName,idNumber)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * Queries describeFaceVerify with certifyId and sceneId. The result is the unwrapped String response.
     */
    @Override
    public Flowable<String> describeFaceVerify(String certifyId, String sceneId, int resultCode) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .describeFaceVerify(certifyId,sceneId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * Only faceIdentification goes into setFaceIdentification. The result is an Optional that carries no
     * value used here.
     */
    @Override
    public Flowable<Optional> setFaceIdentification(String userId, String faceIdentification) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .setFaceIdentification(faceIdentification)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptional());
    }
}
