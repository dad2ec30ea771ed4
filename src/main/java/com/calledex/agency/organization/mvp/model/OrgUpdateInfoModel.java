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
     * Nine strings reach editOrgInfoByOcr in declared order, orgCode first and orgId last. The
     * result goes through handleOptionalData, not handleOptionalResult.
     */
    @Override
    public Flowable<Optional> submitOrgModify(String orgCode, String orgName, String orgType, String legalPerson, String legalId
            , String phoneNumber, String address, String userId, String orgId) {
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .editOrgInfoByOcr(orgCode,orgName,orgType,legalPerson,legalId,phoneNumber,address,userId,orgId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalData());
    }
}
