package com.calledex.agency.service;

import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.http.response.ApiException;

import java.util.ArrayList;
import java.util.List;

import ld.c_2;

import od.e_2;

/**
 * Accepts a batch upload only when the server returned one result per part sent. A shorter or
 * longer list becomes an ApiException with code "-1".
 */
class UploadSizeChecker implements e_2<List<UploadFileResultBean>, c_2<List<UploadFileResultBean>>> {

    final IPublicServiceImpl outer;
    final ArrayList list;
    final c_2 observable;

    UploadSizeChecker(IPublicServiceImpl outer, ArrayList list, c_2 observable) {
        this.outer = outer;
        this.list = list;
        this.observable = observable;
    }

    @Override
    public c_2<List<UploadFileResultBean>> apply(List<UploadFileResultBean> uploadFileResultBeans) throws Throwable {
        // list holds only the parts built from non-empty paths, not every path passed in.
        if (uploadFileResultBeans.size() == list.size()) {
            return observable;
        } else {
            return c_2.f(new ApiException("-1", "文件上传失败"));
        }
    }
}
