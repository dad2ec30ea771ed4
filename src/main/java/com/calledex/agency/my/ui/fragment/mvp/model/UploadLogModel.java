package com.calledex.agency.my.ui.fragment.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import ld.c_2;

import okhttp3.b0_2;
import okhttp3.c0_2;
import okhttp3.g0_2;

import api.ApiService;

import contract.IUploadLogModel;

public class UploadLogModel extends BaseModel implements IUploadLogModel {


    /**
     * The fixed field "android" is sent alongside the file part body. It uses media type
     * multipart/form-data.
     */
    @Override
    public c_2<Optional> uploadLogFile(c0_2.b_2 body) {
        g0_2 deviceType = g0_2.create(b0_2.d("multipart/form-data"), "android");
        // The type argument on ioToMain keeps the stream typed as Optional for handleOptional.
        return ZZHttpClient.getInstance().getApiService(ApiService.class)
                .uploadLogFile(deviceType, body)
                .c(RxSchedulers.<Optional>ioToMain())
                .c(RxSchedulers.handleOptional());
    }
}
