/*
 * Uploads a log file as a multipart request. The caller supplies the file part, and this model
 * adds a device-type part whose text is "android" with media type multipart/form-data. The result
 * is Flowable<Optional>, composed with ioToMain and then handleOptional.
 */
package com.calledex.agency.my.ui.fragment.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import io.reactivex.rxjava3.core.Flowable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import api.ApiService;

import contract.IUploadLogModel;

public class UploadLogModel extends BaseModel implements IUploadLogModel {


    @Override
    public Flowable<Optional> uploadLogFile(MultipartBody.Part body) {
        // A new device-type part is built on every call and sent first, ahead of the caller's file
        // part.
        RequestBody deviceType = RequestBody.create(MediaType.parse("multipart/form-data"), "android");
        return ZZHttpClient.getInstance().getApiService(ApiService.class)
                .uploadLogFile(deviceType, body)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleOptional());
    }
}
