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
     * Issues initFaceVerify with the four arguments in the same order. The String result is
     * unwrapped by handleResult.
     */
    @Override
    public Flowable<String> updateProfile(String token, String content, String verifyValue, String modifyStr) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .initFaceVerify(token,content,verifyValue,modifyStr)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * Queries describeFaceVerify with id and type. The result is the unwrapped String response.
     */
    @Override
    public Flowable<String> getFileUrl(String id, String type, int file) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .describeFaceVerify(id,type)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * Only faceUrl goes into setFaceIdentification. The result is an Optional that carries no
     * value used here.
     */
    @Override
    public Flowable<Optional> updateUserField(String token, String faceUrl) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .setFaceIdentification(faceUrl)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptional());
    }
}
