package com.calledex.agency.cert.mvp.model;

import app.common.RxSchedulers;

import app.contract.CertAuthModel2;

import cert.api.CertApi;

import com.calledex.agency.cert.bean.CertAuthBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public class CertAuthModel extends BaseModel implements CertAuthModel2 {

    @Override
    public Flowable<List<CertAuthBean>> fetchCertAuths(String orgId, String certSn, int pageNum,
                                                         String keyWord, String auditStatus,
                                                         String beginDate,
                                                         String endDate, String annexDownFlag) {
        // Page size is fixed at 15. The arguments are also reordered: the dates go before keyWord,
        // annexDownFlag and auditStatus, unlike in this method's signature.
        return ZZHttpClient.getInstance().getApiService(CertApi.class)
                .listMemberCertificateApplyRecord(orgId, certSn, pageNum, 15,
                        beginDate, endDate,
                        keyWord, annexDownFlag, auditStatus)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * Goes to revokeMemberCertificate with orgId first, then notarizationCode.
     */
    @Override
    public Flowable<Optional> verifyAuth(String orgId, String notarizationCode) {
        return ZZHttpClient.getInstance().getApiService(CertApi.class)
                .revokeMemberCertificate(orgId, notarizationCode)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

}
