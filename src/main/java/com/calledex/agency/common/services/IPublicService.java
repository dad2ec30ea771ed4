package com.calledex.agency.common.services;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calledex.agency.common.bean.UploadFileResultBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Router-provided shared file services: opening a file action and uploading local paths.
 */
public interface IPublicService extends IProvider {
    void startFileAction(Context context, String fileName, String fileKey, String extras);

    Flowable<UploadFileResultBean> uploadFile(String path);

    /**
     * Varargs form of uploadFile that returns all its results as one list.
     */
    Flowable<List<UploadFileResultBean>> uploadFiles(String... paths);
}
