package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.OrgCheckApi;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import ld.c_2;

import app.org.network.OrganizationApi;

public class InvitationModel extends BaseModel implements OrgCheckApi {
    /**
     * This is the same inviteIntoOrg call as AddOrgModel: six strings, the last always the fixed
     * "00", unwrapped by handleOptionalResult.
     */
    @Override
    public c_2<Optional> submitOrgVerify(String orgId, String orgName, String orgCode, String type, String message) {
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .inviteIntoOrg(orgId, orgName, orgCode, type,message,"00")
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleOptionalResult());
    }
}
