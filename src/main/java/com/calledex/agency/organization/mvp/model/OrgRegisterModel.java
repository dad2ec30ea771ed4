package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.OrgRegisterApi;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.organization.bean.CheckOrgRegisterBean;

import io.reactivex.rxjava3.core.Flowable;

import app.org.network.OrganizationApi;

public class OrgRegisterModel extends BaseModel implements OrgRegisterApi {

    /**
     * Nine strings go to registerOrgByOcr in declared order. Since all are strings, a swapped pair
     * such as certificateName and certificateNo still compiles.
     */
    @Override
    public Flowable<Optional> submitOrgRegister(String orgId, String orgName, String orgPhone, String idCard,
                                                  String signKey, String orgEmail, String certificateType,
                                                  String certificateName, String certificateNo) {
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .registerOrgByOcr(orgId,orgName,orgPhone,idCard,signKey,orgEmail,certificateType,certificateName,certificateNo)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalData());
    }

    /**
     * type goes last, after areaSize and areaNumber. handleResult unwraps the result into
     * CheckOrgRegisterBean.
     */
    @Override
    public Flowable<CheckOrgRegisterBean> checkOrgRegister(String orgId, String name, String bankName,
                                                             String bankAccount, String orgType, String areaSize
            , String areaNumber,String type) {
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .checkOrgRegisterComplete(orgId,name,bankName,bankAccount,orgType,areaSize,areaNumber,type)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * The phone number is sent to requestPullOrgInfo, and only an Optional comes back.
     */
    @Override
    public Flowable<Optional> getRegisterCode(String phoneNumber) {
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .requestPullOrgInfo(phoneNumber)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }
}
