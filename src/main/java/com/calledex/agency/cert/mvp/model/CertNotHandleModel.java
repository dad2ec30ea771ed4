/*
 * Loads a certificate list, choosing between the personal and organization admin endpoints by an
 * int code. It unwraps the HttpResult into a plain list of CertListBean, and the model keeps no
 * state.
 */
package com.calledex.agency.cert.mvp.model;

import app.common.RxSchedulers;

import app.contract.CertListModelAlt;

import cert.api.CertApi;

import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.HttpResult;
import com.calledex.agency.common.mvp.model.BaseModel;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public class CertNotHandleModel extends BaseModel implements CertListModelAlt {

    @Override
    public Flowable<List<CertListBean>> fetchCertListPage(int code, String orgId) {
        CertApi api = ZZHttpClient.getInstance().getApiService(CertApi.class);
        // Starts null but is assigned in both branches below, so the compose chain never receives
        // null.
        Flowable<HttpResult<List<CertListBean>>> observable = null;
        // Only code 1 selects the personal list, ignoring orgId. Any other value takes the
        // organization admin list. This matches CertHandleModel, except that it passes "00".
        if (code == 1) {
            observable = api.listPersonalCertificate("00", null, null);
        } else {
            observable = api.listOrganizationCertificateAdmin("00", orgId, null, null);
        }
        // handleResult turns the HttpResult-wrapped list into the bare List that the signature
        // returns.
        return observable.compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
