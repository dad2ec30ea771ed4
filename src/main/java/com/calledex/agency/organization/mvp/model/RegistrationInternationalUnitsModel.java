/*
 * Registers a foreign organization. submitForeignOrgRegister passes ten strings to
 * registerForeignOrg in declared order: contact details, a certificate type, name and number, and
 * the organization name and type. It then composes applySchedulers and handleOptionalResult to
 * return an Optional.
 */
package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import contract.OrgInternationalRegisterApi;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import io.reactivex.rxjava3.core.Flowable;

import app.org.network.OrganizationApi;

public class RegistrationInternationalUnitsModel extends BaseModel implements OrgInternationalRegisterApi {
    @Override
    public Flowable<Optional> submitForeignOrgRegister(String formatName, String orgPhone, String idCard
            , String signKey,String orgEmail, String certificateType, String certificateName,String certificateNo
            ,String orgName, String orgType) {
        // All ten arguments are strings, so a swapped pair such as certificateName and
        // certificateNo still compiles.
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .registerForeignOrg(formatName,orgPhone,idCard, signKey,orgEmail,certificateType,certificateName,certificateNo,orgName,orgType)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());

    }
}
