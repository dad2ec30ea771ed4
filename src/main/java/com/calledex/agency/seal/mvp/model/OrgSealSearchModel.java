package com.calledex.agency.seal.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.seal.bean.SignAuditBean;

import java.util.List;

import ld.c_2;

import gardetro.GardeTro;

import seal.view.SignAuditListPresenter;

/**
 * Model behind SignAuditListPresenter. Both of its calls match those in AuthorizeRecordModel, so
 * an endpoint change affects both.
 */
public class OrgSealSearchModel extends BaseModel implements SignAuditListPresenter {
    /**
     * Cancels authorization id under orgId via cancelOrgSealAuthorize.
     */
    @Override
    public c_2<Optional> submitAudit(String orgId, String id) {
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .cancelOrgSealAuthorize(orgId,id)
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleOptionalResult());
    }

    /**
     * Forwards all ten arguments in declared order. Adjacent String parameters mean a misordering
     * is not caught at compile time.
     */
    @Override
    public c_2<List<SignAuditBean>> queryAuditPage(int useType, int pageNum, int pageSize,
                                                          String sealId, String startTime, String endTime,
                                                          String sealType, String keyword, String sealUrl, String orgId) {
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .listOrgSealAuthorizations(useType,pageNum,pageSize,sealId,startTime,endTime, sealType,keyword,sealUrl,orgId)
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleResult());
    }
}
