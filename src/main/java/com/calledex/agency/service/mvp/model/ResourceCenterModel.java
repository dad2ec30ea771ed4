/*
 * Fetches the resource-center groups as a list of the same bean type the app center uses, so the
 * resource-center presenter can pass them to a list view unchanged.
 */
package com.calledex.agency.service.mvp.model;

import app.common.RxSchedulers;

import app.service.ServiceApi;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.service.bean.AppCenterBean;

import contract.ResourceCenterModelContract;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public class ResourceCenterModel extends BaseModel implements ResourceCenterModelContract {

    @Override
    public Flowable<List<AppCenterBean>> listResourceCenterGroups() {
        // Same chain as the app-center list: shared client, then the API call, then the threading
        // transformer and the list-unwrapping transformer.
        return ZZHttpClient.getInstance()
                .getApiService(ServiceApi.class)
                .listResourceCenterGroups()
                .compose(RxSchedulers.subscribeIoObserveMain())
                .compose(RxSchedulers.listResultTransformer());
    }
}
