/*
 * Function applied through flatMap in uploadFiles that lets a result list through only when it has
 * one entry per part sent.
 */
package com.calledex.agency.service;

import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.http.response.ApiException;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import io.reactivex.rxjava3.functions.Function;

class UploadSizeChecker implements Function<List<UploadFileResultBean>, Flowable<List<UploadFileResultBean>>> {

    final IPublicServiceImpl outer;
    final ArrayList list;
    final Flowable observable;

    UploadSizeChecker(IPublicServiceImpl outer, ArrayList list, Flowable observable) {
        this.outer = outer;
        this.list = list;
        this.observable = observable;
    }

    @Override
    public Flowable<List<UploadFileResultBean>> apply(List<UploadFileResultBean> uploadFileResultBeans) throws Throwable {
        // With 3 parts sent, a 3-item result is re-emitted unchanged and a 2-item result becomes
        // an ApiException with code -1.
        if (uploadFileResultBeans.size() == list.size()) {
            return Flowable.just(uploadFileResultBeans);
        } else {
            return Flowable.error(new ApiException("-1", "文件上传失败"));
        }
    }
}
