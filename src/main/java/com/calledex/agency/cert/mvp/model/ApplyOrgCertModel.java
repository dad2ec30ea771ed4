/*
 * Wraps three CertApi calls for organization certificates: submitting an application, reading the
 * application count bean, and loading organization details. Each method asks the ZZHttpClient
 * singleton for CertApi anew and ends with the same RxSchedulers transformers, so the class keeps
 * no state between calls.
 */
package com.calledex.agency.cert.mvp.model;

import app.common.RxSchedulers;

import app.contract.CertModel;

import cert.api.CertApi;

import com.calledex.agency.cert.bean.CertApplyNumBean;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import io.reactivex.rxjava3.core.Flowable;

public class ApplyOrgCertModel extends BaseModel implements CertModel {
    @Override
    public Flowable<Optional> submitCertApply(String orgId, String caOrgType, String applyReason, String authStartDate, String authEndDate, String expectTimes,
                                                String allowType) {
        // All seven arguments are Strings forwarded in signature order, so swapping two at a call
        // site still compiles. The result goes through handleOptionalResult and yields an Optional
        // rather than a data bean.
        return ZZHttpClient.getInstance().getApiService(CertApi.class)
                .applyOrganizationCertificate(orgId, caOrgType, applyReason, authStartDate, authEndDate, expectTimes, allowType)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

    @Override
    public Flowable<CertApplyNumBean> fetchCertApplyNum() {
        return ZZHttpClient.getInstance().getApiService(CertApi.class)
                .getCertificateUseNum()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    @Override
    public Flowable<OrgDetailsBean> fetchOrgInfo(String orgId) {
        return ZZHttpClient.getInstance().getApiService(CertApi.class)
                .getOrgDetailInfo(orgId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

}
