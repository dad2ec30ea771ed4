package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.AgencySubmitApi;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import ld.c_2;

import app.org.network.OrganizationApi;

public class OrgLicenseModel extends BaseModel implements AgencySubmitApi {
    /**
     * Uses uploadOrgFileForOcr with orgId and extra first, certificateType seventh, and empty
     * strings in positions three to six.
     */
    @Override
    public c_2<Optional> submitAgencyInfo(String orgId, String extra, String certificateType) {
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .uploadOrgFileForOcr(orgId, extra,"","","","", certificateType)
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleOptionalData());
    }
}
