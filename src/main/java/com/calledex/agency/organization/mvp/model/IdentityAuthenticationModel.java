/*
 * Submits an organization's two legal representative file relation ids through
 * uploadOrgFileForOcr, the endpoint OrgLicenseModel uses for the business license, then composes
 * applySchedulers and handleOptionalData to emit an Optional.
 */
package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.OrgAuthApi;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import io.reactivex.rxjava3.core.Flowable;

import app.org.network.OrganizationApi;

public class IdentityAuthenticationModel extends BaseModel implements OrgAuthApi {
    @Override
    public Flowable<Optional> submitOrgAuth(String orgId, String fileRelationIdLegalRepresentative, String fileRelationIdLegalRepresentativeSide, String manualServiceStatus) {
        // Empty strings fill positions two, five and six, so only orgId, the two representative
        // ids and manualServiceStatus carry values.
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .uploadOrgFileForOcr(orgId,"",fileRelationIdLegalRepresentative,fileRelationIdLegalRepresentativeSide,"","",manualServiceStatus)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalData());
    }
}
