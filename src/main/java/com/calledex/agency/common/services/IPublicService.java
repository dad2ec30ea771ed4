package com.calledex.agency.common.services;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calledex.agency.common.bean.UploadFileResultBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Router-provided shared services: opening the page for a jump code and uploading local files.
 */
public interface IPublicService extends IProvider {
    void startFileAction(Context context, String code, String orgId, String platformCode);

    Flowable<UploadFileResultBean> uploadFile(String filePath);

    /**
     * Varargs form of uploadFile that returns all its results as one list.
     */
    Flowable<List<UploadFileResultBean>> uploadFiles(String... filePaths);
}
