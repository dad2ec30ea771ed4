/*
 * Invites a user into an organization by passing the five caller strings plus a fixed "00" to
 * inviteIntoOrg. The reply then passes through applySchedulers and handleOptionalResult, so the
 * caller receives an Optional. InvitationModel builds the same request under another interface.
 */
package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.OrgVerifyApi;

import app.org.network.OrganizationApi;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import io.reactivex.rxjava3.core.Flowable;

public class AddOrgModel extends BaseModel implements OrgVerifyApi {
    @Override
    public Flowable<Optional> inviteIntoOrg(String invitedUserId, String orgId, String inviteExplain, String invitedWay, String telephoneNum) {
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .inviteIntoOrg(invitedUserId, orgId, inviteExplain, invitedWay,telephoneNum,"00")
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }
}
