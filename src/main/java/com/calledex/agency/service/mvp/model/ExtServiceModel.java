/*
 * Requests the authorised URL for an external service, returning a Flowable that the
 * external-service presenter subscribes to.
 */
package com.calledex.agency.service.mvp.model;

import app.common.RxSchedulers;

import app.service.ServiceApi;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.service.bean.AuthServiceUrlBean;

import contract.ExtServiceModelContract;

import io.reactivex.rxjava3.core.Flowable;

public class ExtServiceModel extends BaseModel implements ExtServiceModelContract {
    @Override
    public Flowable<AuthServiceUrlBean> getServiceUrl(String serviceId, String serviceType, String serviceUrl) {
        return ZZHttpClient.getInstance()
                .getApiService(ServiceApi.class)
                .getAuthServiceUrl(serviceId, serviceType, serviceUrl)
                .compose(RxSchedulers.subscribeIoObserveMain())
                .compose(RxSchedulers.listResultTransformer());
    }
}
