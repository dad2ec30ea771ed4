package com.calledex.agency.seal.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.seal.bean.SignAuditBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import gardetro.GardeTro;

import seal.view.SignAuditPresenter;

/**
 * Model behind SignAuditPresenter. It lists organisation seal authorizations and cancels them.
 */
public class AuthorizeRecordModel extends BaseModel implements SignAuditPresenter {
    /**
     * Sends cancelOrgSealAuthorize for authorization id under orgId. The result type is Optional
     * and goes through handleOptionalResult.
     */
    @Override
    public Flowable<Optional> submitAudit(String orgId, String id) {
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .cancelOrgSealAuthorize(orgId,id)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

    /**
     * The ten arguments are forwarded in exactly this order. With seven Strings in a row, a swap
     * still compiles. Paging values are not range-checked here.
     */
    @Override
    public Flowable<List<SignAuditBean>> querySignAudits(int useType, int pageNum, int pageSize,
                                                           String sealId, String startTime, String endTime,
                                                           String sealType, String keyword, String sealUrl,
                                                           String orgId) {
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .listOrgSealAuthorizations(useType,pageNum,pageSize,sealId,startTime,endTime, sealType,keyword,sealUrl,orgId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * con is forwarded unchanged to listFilterConditions.
     */
    @Override
    public Flowable<List<FilterConditionBean>> queryFilterConditions(String con) {
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .listFilterConditions(con)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
