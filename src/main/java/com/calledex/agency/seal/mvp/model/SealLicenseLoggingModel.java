/*
 * Backs FilterConditionPresenter with deleting an organisation seal and two filter lookups, each
 * sent through the GardeTro service of the ZZHttpClient singleton. The delete returns Optional
 * through handleOptionalResult, and the lookups go through handleResult, both after
 * applySchedulers.
 */
package com.calledex.agency.seal.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import gardetro.GardeTro;

import seal.view.FilterConditionPresenter;

public class SealLicenseLoggingModel extends BaseModel implements FilterConditionPresenter {
    /**
     * Deletes organisation seal sealId through deleteOrgSeal. The result type is Optional.
     */
    @Override
    public Flowable<Optional> deleteOrgSeal(String sealId) {
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .deleteOrgSeal(sealId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

    @Override
    public Flowable<List<FilterConditionBean>> queryFilterConditions(String conditionTypes) {
        // Makes the same call as AuthorizeRecordModel.queryFilterConditions: conditionTypes is
        // sent as given and a list comes back.
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .listFilterConditions(conditionTypes)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    @Override
    public Flowable<FilterConditionBean> fetchFilterCondition(String orgId, String scopeType) {
        // Uses the same endpoint as the getFilter methods of the use-record models, with orgId
        // before scopeType, and returns a single bean rather than a list.
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .getOrgSealUseToPlatform(orgId,scopeType)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
