package com.calledex.agency.cert.mvp.model;

import app.common.RxSchedulers;

import app.contract.CertListModel;

import cert.api.CertApi;

import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.HttpResult;
import com.calledex.agency.common.mvp.model.BaseModel;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public class CertHandleModel extends BaseModel implements CertListModel {
    @Override
    public Flowable<List<CertListBean>> fetchCertList(int scope, String orgId) {
        CertApi api = ZZHttpClient.getInstance().getApiService(CertApi.class);
        Flowable<HttpResult<List<CertListBean>>> observable = null;
        // Only scope 1 selects the personal list, and orgId is then unused. Any other value
        // requests the organization admin list. Both pass "01" with no status or user filter.
        if (scope == 1) {
            observable = api.listPersonalCertificate("01", null, null);
        } else {
            observable = api.listOrganizationCertificateAdmin("01", orgId, null, null);
        }
        return observable.compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

}
