package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.OrgCodeApi;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import io.reactivex.rxjava3.core.Flowable;

import app.org.network.OrganizationApi;

public class PayTaxesModel extends BaseModel implements OrgCodeApi {
    /**
     * addOrgTaxpayerType receives orgId, certificateName and fileKey, in that order.
     * certificateType is not part of this request.
     */
    @Override
    public Flowable<Optional> getOrgCode(String orgId, String certificateType, String certificateName, String fileKey) {
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .addOrgTaxpayerType(orgId,certificateName,fileKey)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

    /**
     * addOrgBankInfo receives all five arguments in declared order, all strings, so the compiler
     * will not catch swaps.
     */
    @Override
    public Flowable<Optional> getOrgSeal(String orgId, String certificateType, String certificateName, String certificateNo
            , String fileKey) {
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .addOrgBankInfo(orgId,certificateType,certificateName,certificateNo,fileKey)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }
}
