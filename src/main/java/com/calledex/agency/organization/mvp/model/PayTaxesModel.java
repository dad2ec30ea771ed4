/*
 * Records an organization's tax and bank details in two separate requests. addOrgTaxpayerType
 * sends the tax number and taxpayer type for orgId. addOrgBankInfo sends the bank name, account
 * and registered capital. Both compose applySchedulers and handleOptionalResult and return an
 * Optional. This class holds no state linking them, so it imposes no order between the two calls.
 */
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
     * addOrgTaxpayerType receives taxNumber, orgId and taxpayerType, in that order.
     * userId is not part of this request.
     */
    @Override
    public Flowable<Optional> addOrgTaxpayerType(String taxNumber, String userId, String orgId, String taxpayerType) {
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .addOrgTaxpayerType(taxNumber,orgId,taxpayerType)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

    /**
     * Here userId is sent, second after orgId. All five arguments are strings, so a swap of
     * bankName and bankAccount would still compile.
     */
    @Override
    public Flowable<Optional> addOrgBankInfo(String orgId, String userId, String bankName, String bankAccount
            , String registeredCapital) {
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .addOrgBankInfo(orgId,userId,bankName,bankAccount,registeredCapital)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }
}
