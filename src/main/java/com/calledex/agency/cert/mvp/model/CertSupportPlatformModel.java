/*
 * Fetches the platforms supported for an organization by passing the org id to
 * listSupportPlatforms on CertApi, taken from the ZZHttpClient singleton. The response is
 * unwrapped with handleResult into a list of SupportPlatformBean.
 */
package com.calledex.agency.cert.mvp.model;

import app.common.RxSchedulers;

import app.contract.PlatformModel;

import cert.api.CertApi;

import com.calledex.agency.common.bean.SupportPlatformBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public class CertSupportPlatformModel extends BaseModel implements PlatformModel {
    @Override
    public Flowable<List<SupportPlatformBean>> fetchPlatforms(String orgId) {
        return ZZHttpClient.getInstance().getApiService(CertApi.class)
                .listSupportPlatforms(orgId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
