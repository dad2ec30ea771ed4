/*
 * Wraps the two service-grant API calls, one listing the user's grants and one removing a grant by
 * id. Each is returned as a Flowable, with threading and response unwrapping applied by shared
 * transformers.
 */
package com.calledex.agency.service.mvp.model;

import app.common.RxSchedulers;

import app.service.ServiceApi;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.service.bean.ServiceListBean;

import contract.ServiceAuthModelContract;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public class ServiceAuthModel extends BaseModel implements ServiceAuthModelContract {


    @Override
    public Flowable<Optional> removeServiceGrant(String id) {
        // The presenter never reads a payload from removal, so the optional-result transformer is
        // used here instead of the list one; the presenter only reacts to success or error.
        return ZZHttpClient.getInstance()
                .getApiService(ServiceApi.class)
                .removeServiceGrant(id)
                .compose(RxSchedulers.subscribeIoObserveMain())
                .compose(RxSchedulers.optionalResultTransformer());
    }

    @Override
    public Flowable<List<ServiceListBean>> listServiceGrants() {
        return ZZHttpClient.getInstance()
                .getApiService(ServiceApi.class)
                .listServiceGrants()
                .compose(RxSchedulers.subscribeIoObserveMain())
                .compose(RxSchedulers.listResultTransformer());
    }
}
