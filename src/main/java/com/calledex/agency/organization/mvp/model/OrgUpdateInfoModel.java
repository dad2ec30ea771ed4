/*
 * Submits changes to an organization's name and legal representative together with four file
 * relation ids: the business license, the two legal representative ids and a name change
 * certificate. submitOrgModify passes them to editOrgInfoByOcr and composes applySchedulers, so
 * the caller gets an Optional.
 */
package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.OrgModifyApi;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import io.reactivex.rxjava3.core.Flowable;

import app.org.network.OrganizationApi;

public class OrgUpdateInfoModel extends BaseModel implements OrgModifyApi {
    /**
     * Nine strings reach editOrgInfoByOcr in declared order, orgId first and manualServiceStatus last. The
     * result goes through handleOptionalData, not handleOptionalResult.
     */
    @Override
    public Flowable<Optional> submitOrgModify(String orgId, String orgName, String legalRealName, String legalIdNumber, String fileRelationIdBusinessLicense
            , String fileRelationIdLegalRepresentative, String fileRelationIdLegalRepresentativeSide, String fileRelationIdOrgNameChangeCertificate, String manualServiceStatus) {
        // ModifyOrgInfoModel.editOrg sends orgType, orgCode and userId without files. This request
        // instead carries file ids and manualServiceStatus, but no orgType, orgCode or userId.
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .editOrgInfoByOcr(orgId,orgName,legalRealName,legalIdNumber,fileRelationIdBusinessLicense,fileRelationIdLegalRepresentative,fileRelationIdLegalRepresentativeSide,fileRelationIdOrgNameChangeCertificate,manualServiceStatus)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalData());
    }
}
