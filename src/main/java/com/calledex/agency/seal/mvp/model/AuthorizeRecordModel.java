/*
 * Serves the SignAuditPresenter contract by turning each call into a request on the GardeTro
 * service, which it takes from the ZZHttpClient singleton. Each method builds its request when
 * called and composes RxSchedulers.applySchedulers and then a result handler. The class declares
 * no fields, so its calls share no state here. Cancelling yields Optional through
 * handleOptionalResult, while the two lookups go through handleResult.
 */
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

public class AuthorizeRecordModel extends BaseModel implements SignAuditPresenter {
    @Override
    public Flowable<Optional> cancelAuthorization(String authorizeId, String orgId) {
        // authorizeId comes before orgId both in the parameter list and in the request, so the two
        // String values keep their positions.
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .cancelOrgSealAuthorize(authorizeId,orgId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

    @Override
    public Flowable<List<SignAuditBean>> querySignAudits(int page, int pageSize, int pageNo,
                                                           String orgId, String sealId, String startTime,
                                                           String endTime, String searchKey, String expire,
                                                           String auditStatus) {
        // All ten values go through in the order received, and page, pageSize and pageNo are three
        // separate ints: a call with 1, 20, 1 sends 1, 20, 1, with no check that they agree.
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .listOrgSealAuthorizations(page,pageSize,pageNo,orgId,sealId,startTime, endTime,searchKey,expire,auditStatus)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * conditionTypes is forwarded unchanged to listFilterConditions.
     */
    @Override
    public Flowable<List<FilterConditionBean>> queryFilterConditions(String conditionTypes) {
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .listFilterConditions(conditionTypes)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
