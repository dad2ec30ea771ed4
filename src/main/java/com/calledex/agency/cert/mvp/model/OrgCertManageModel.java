/*
 * Loads an organization's admin certificate list, always through the organization endpoint with
 * "01", the given orgId and null for the last two filters.
 */
package com.calledex.agency.cert.mvp.model;

import app.common.RxSchedulers;

import app.contract.CertSearchModel;

import cert.api.CertApi;

import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public class OrgCertManageModel extends BaseModel implements CertSearchModel {
    @Override
    public Flowable<List<CertListBean>> searchCerts(String orgId) {
        CertApi api = ZZHttpClient.getInstance().getApiService(CertApi.class);
        // There is no personal branch here, so orgId is always sent.
        return api.listOrganizationCertificateAdmin("01", orgId, null, null)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
