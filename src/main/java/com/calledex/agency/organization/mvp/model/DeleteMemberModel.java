/*
 * Removes members from an organization. removeMembers passes the acting user, the ids to delete,
 * the organization and an explanation to removeOrgMembers, then applies applySchedulers and
 * handleOptionalResult, so only an Optional reaches the caller.
 */
package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.OrgCreateApi;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import io.reactivex.rxjava3.core.Flowable;

import app.org.network.OrganizationApi;

public class DeleteMemberModel extends BaseModel implements OrgCreateApi {
    /**
     * The request goes to removeOrgMembers. All four strings pass unchanged and in order, with
     * deleteUserIds second.
     */
    @Override
    public Flowable<Optional> removeMembers(String userId, String deleteUserIds, String orgId, String deleteExplain) {
        // deleteUserIds is a single string, so it holds however many ids the caller encoded into
        // it; no splitting or joining happens here.
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .removeOrgMembers(userId, deleteUserIds,orgId, deleteExplain)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }
}
