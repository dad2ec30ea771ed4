/*
 * Lists member certificate authorizations page by page and revokes one authorization, both through
 * CertApi taken from the ZZHttpClient singleton. Listing unwraps its response with handleResult
 * into a list of CertAuthBean, while revoking uses handleOptionalResult and yields only an
 * Optional. No state is kept, so paging is driven entirely by the page number the caller passes.
 */
package com.calledex.agency.cert.mvp.model;

import app.common.RxSchedulers;

import app.contract.CertAuthModel2;

import cert.api.CertApi;

import com.calledex.agency.cert.bean.CertAuthBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public class CertAuthModel extends BaseModel implements CertAuthModel2 {

    /**
     * expire, last in the signature, is sent between startTime and endTime. The full request order
     * is caOrgType, orgId, page, 15, auditStatus, searchKey, startTime, expire, endTime.
     */
    @Override
    public Flowable<List<CertAuthBean>> fetchCertAuths(String caOrgType, String orgId, int page,
                                                         String startTime, String endTime,
                                                         String auditStatus,
                                                         String searchKey, String expire) {
        // Page size is fixed at 15. The arguments are also reordered: auditStatus and searchKey go
        // before the dates, unlike in this method's signature.
        return ZZHttpClient.getInstance().getApiService(CertApi.class)
                .listMemberCertificateApplyRecord(caOrgType, orgId, page, 15,
                        auditStatus, searchKey,
                        startTime, expire, endTime)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * Goes to revokeMemberCertificate with orgId first, then authorizeId.
     */
    @Override
    public Flowable<Optional> revokeAuth(String orgId, String authorizeId) {
        return ZZHttpClient.getInstance().getApiService(CertApi.class)
                .revokeMemberCertificate(orgId, authorizeId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

}
