/*
 * Submits a request to change an organization's manager by passing four strings to
 * applyOrgManagerChange. The reply is composed with applySchedulers and then handleOptionalData
 * into an Optional.
 */
package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.OrgUpdateApi;

import app.org.network.OrganizationApi;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import io.reactivex.rxjava3.core.Flowable;

public class ApplyAdminModel extends BaseModel implements OrgUpdateApi {
    /**
     * Arguments reach applyOrgManagerChange in arrival order. Swapping changeStatementFileId and applicationReason would
     * still compile, because both are strings.
     */
    @Override
    public Flowable<Optional> applyManagerChange(String orgId, String changeStatementFileId, String applicationReason, String manualServiceStatus) {
        // handleOptionalData is also used by the upload, registration and OCR edit models, whereas
        // the invite, removal and edit models use handleOptionalResult.
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .applyOrgManagerChange(orgId, changeStatementFileId,applicationReason, manualServiceStatus)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalData());
    }
}
