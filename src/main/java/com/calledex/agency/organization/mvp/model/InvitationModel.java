/*
 * Invites a user into an organization for callers holding an OrgCheckApi. Five strings and a fixed
 * "00" go to inviteIntoOrg, then applySchedulers and handleOptionalResult yield an Optional.
 */
package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.OrgCheckApi;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import io.reactivex.rxjava3.core.Flowable;

import app.org.network.OrganizationApi;

public class InvitationModel extends BaseModel implements OrgCheckApi {
    @Override
    public Flowable<Optional> inviteIntoOrg(String invitedUserId, String orgId, String inviteExplain, String invitedWay, String telephoneNum) {
        // This chain matches AddOrgModel's, so the two produce the same request only while both
        // keep the same argument order and constant.
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .inviteIntoOrg(invitedUserId, orgId, inviteExplain, invitedWay,telephoneNum,"00")
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }
}
