/*
 * Submits an organization's business license file relation id through uploadOrgFileForOcr and
 * composes applySchedulers and handleOptionalData, emitting an Optional.
 * IdentityAuthenticationModel uses the same endpoint for the two legal representative ids and
 * leaves the license slot as an empty string. The two requests therefore fill different file
 * positions of the seven.
 */
package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.AgencySubmitApi;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import io.reactivex.rxjava3.core.Flowable;

import app.org.network.OrganizationApi;

public class OrgLicenseModel extends BaseModel implements AgencySubmitApi {
    /**
     * Uses uploadOrgFileForOcr with orgId and fileRelationIdBusinessLicense first, manualServiceStatus seventh, and empty
     * strings in positions three to six.
     */
    @Override
    public Flowable<Optional> submitAgencyInfo(String orgId, String fileRelationIdBusinessLicense, String manualServiceStatus) {
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .uploadOrgFileForOcr(orgId, fileRelationIdBusinessLicense,"","","","", manualServiceStatus)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalData());
    }
}
