/*
 * Serves organizations listed as legal entities. getAllOrgs reads listDepartAsLegalInfo and
 * unwraps it with handleResult into a List of OrgDetailsBean. queryBranchOrgInfo asks about the
 * given organizations and gets only an Optional back. The two methods share no state and may be
 * called in any order.
 */
package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.OrgQueryApi;

import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import app.org.network.OrganizationApi;

public class LegalOrgListModel extends BaseModel implements OrgQueryApi {
    /**
     * orgIds is sent to queryBranchOrgInfo as is, and only an Optional comes back through
     * handleOptionalResult.
     */
    @Override
    public Flowable<Optional> queryBranchOrgInfo(String orgIds) {
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .queryBranchOrgInfo(orgIds)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

    /**
     * Takes no arguments, so which organizations are returned is not filtered in this code.
     */
    @Override
    public Flowable<List<OrgDetailsBean>> getAllOrgs() {
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .listDepartAsLegalInfo()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
