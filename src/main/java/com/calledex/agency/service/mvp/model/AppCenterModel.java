/*
 * Fetches the app-center configuration list from the service API as a Flowable that the app-center
 * presenter subscribes to. The request goes through the shared HTTP client, then through two
 * shared transformers that set threading and turn the wrapped response into the list.
 */
package com.calledex.agency.service.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.service.bean.AppCenterBean;

import contract.AppCenterModelContract;

import app.service.ServiceApi;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public class AppCenterModel extends BaseModel implements AppCenterModelContract {
    @Override
    public Flowable<List<AppCenterBean>> listConfig() {
        return ZZHttpClient.getInstance()
                .getApiService(ServiceApi.class)
                .listConfig()
                .compose(RxSchedulers.subscribeIoObserveMain())
                .compose(RxSchedulers.listResultTransformer());
    }
}
