package com.calledex.agency.cert.mvp.model;

import app.common.RxSchedulers;

import app.contract.CertIssueModel;

import cert.api.CertApi;

import com.calledex.agency.common.bean.CheckIssueCaBean;
import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.HttpResult;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public class HandleCertModel extends BaseModel implements CertIssueModel {
    @Override
    public Flowable<Optional> submitIssue(String caType, String caOrgType, String orgId) {
        return ZZHttpClient.getInstance().getApiService(CertApi.class)
                .addCertificateTerm(caType, caOrgType, orgId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

    /**
     * Argument order is caType, caOrgType, platformCode, orgId, all Strings, so position alone
     * decides which value goes where.
     */
    @Override
    public Flowable<CheckIssueCaBean> checkIssueCa(String caType, String caOrgType, String platformCode, String orgId) {
        return ZZHttpClient.getInstance().getApiService(CertApi.class)
                .checkIssueCertificateStatus(caType, caOrgType, platformCode, orgId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * Unlike the other list models, this one passes "00" together with the caller's platformCode
     * and toolCode instead of nulls. certType 1 takes the personal list and ignores orgId; any other
     * value uses the organization admin list.
     */
    @Override
    public Flowable<List<CertListBean>> fetchIssueList(int certType, String orgId, String platformCode, String toolCode) {
        CertApi api = ZZHttpClient.getInstance().getApiService(CertApi.class);
        Flowable<HttpResult<List<CertListBean>>> observable = null;
        if(certType == 1) {
            observable = api.listPersonalCertificate("00", platformCode, toolCode);
        }else{
            observable = api.listOrganizationCertificateAdmin("00", orgId, platformCode, toolCode);
        }
        return observable.compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

}
