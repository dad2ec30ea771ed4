/*
 * Edits an organization's type, code, name and legal representative fields by passing seven
 * strings to editOrg, with userId last. It then composes applySchedulers and handleOptionalResult,
 * so the caller receives an Optional.
 */
package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.OrgModifyApi2;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import io.reactivex.rxjava3.core.Flowable;

import app.org.network.OrganizationApi;

public class ModifyOrgInfoModel extends BaseModel implements OrgModifyApi2 {
    /**
     * Seven strings pass to editOrg in declared order, with orgType before orgId. A
     * reordering would compile unnoticed.
     */
    @Override
    public Flowable<Optional> editOrg(String orgType, String orgId
            , String orgName, String orgCode, String legalRealName, String legalIdNumber, String userId) {
        // No file ids are sent here, unlike OrgUpdateInfoModel's editOrgInfoByOcr call.
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .editOrg(orgType,orgId,orgName,orgCode,legalRealName,legalIdNumber,userId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }
}
