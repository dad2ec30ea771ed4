/*
 * Lists an organization's certificates through listOrganizationCertificate, not the admin list,
 * sending "01" with the caller's orgId, platformCode and toolCode. The response is unwrapped with
 * handleResult into a list of CertListBean.
 */
package com.calledex.agency.cert.mvp.model;

import app.common.RxSchedulers;

import app.contract.CertDetailModel;

import cert.api.CertApi;

import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public class OrgMemberCertModel extends BaseModel implements CertDetailModel {
    @Override
    public Flowable<List<CertListBean>> fetchCertDetail(String orgId, String platformCode, String toolCode) {
        return ZZHttpClient.getInstance().getApiService(CertApi.class)
                .listOrganizationCertificate("01", orgId, platformCode, toolCode)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
