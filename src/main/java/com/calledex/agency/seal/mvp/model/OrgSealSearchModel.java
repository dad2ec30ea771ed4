/*
 * Backs SignAuditListPresenter with two requests that match AuthorizeRecordModel's: cancelling a
 * seal authorisation and paging the authorisation list. Each method gets the GardeTro service from
 * the ZZHttpClient singleton and then composes applySchedulers and a result handler. The cancel
 * call uses handleOptionalResult and the list uses handleResult.
 */
package com.calledex.agency.seal.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.seal.bean.SignAuditBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import gardetro.GardeTro;

import seal.view.SignAuditListPresenter;

public class OrgSealSearchModel extends BaseModel implements SignAuditListPresenter {
    @Override
    public Flowable<Optional> cancelAuthorization(String authorizeId, String orgId) {
        // authorizeId goes first and orgId second, the same order in which AuthorizeRecordModel
        // calls cancelOrgSealAuthorize.
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .cancelOrgSealAuthorize(authorizeId,orgId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

    @Override
    public Flowable<List<SignAuditBean>> querySignAuditPage(int page, int pageSize, int pageNo,
                                                          String orgId, String sealId, String startTime,
                                                          String endTime, String searchKey, String expire, String auditStatus) {
        // The ten paging and filter values reach listOrgSealAuthorizations unchanged, in parameter
        // order.
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .listOrgSealAuthorizations(page,pageSize,pageNo,orgId,sealId,startTime, endTime,searchKey,expire,auditStatus)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
