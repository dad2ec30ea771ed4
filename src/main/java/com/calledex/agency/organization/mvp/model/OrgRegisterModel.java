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
     * such as orgName and orgCode still compiles.
     */
    @Override
    public Flowable<Optional> submitOrgRegister(String orgName, String orgCode, String legalRealName, String legalIdNumber,
                                                  String registerType, String fileRelationId, String orgType,
                                                  String areaCode, String manualServiceStatus) {
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .registerOrgByOcr(orgName,orgCode,legalRealName,legalIdNumber,registerType,fileRelationId,orgType,areaCode,manualServiceStatus)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalData());
    }

    /**
     * orgType goes last, after legalRealName and legalIdNumber. handleResult unwraps the result into
     * CheckOrgRegisterBean.
     */
    @Override
    public Flowable<CheckOrgRegisterBean> checkOrgRegister(String orgCode, String orgName, String telephoneNum,
                                                             String realName, String idNumber, String legalRealName
            , String legalIdNumber,String orgType) {
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .checkOrgRegisterComplete(orgCode,orgName,telephoneNum,realName,idNumber,legalRealName,legalIdNumber,orgType)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * The orgCode is sent to requestPullOrgInfo, and only an Optional comes back.
     */
    @Override
    public Flowable<Optional> requestPullOrgInfo(String orgCode) {
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .requestPullOrgInfo(orgCode)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }
}
