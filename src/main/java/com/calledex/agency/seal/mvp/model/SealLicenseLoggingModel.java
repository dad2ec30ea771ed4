package com.calledex.agency.seal.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import java.util.List;

import ld.c_2;

import gardetro.GardeTro;

import seal.view.FilterConditionPresenter;

/**
 * Model behind FilterConditionPresenter.
 */
public class SealLicenseLoggingModel extends BaseModel implements FilterConditionPresenter {
    /**
     * Calls deleteOrgSeal with sealId, so the effect is deleting that organisation seal. The
     * result type is Optional.
     */
    @Override
    public c_2<Optional> saveFilterCondition(String sealId) {
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .deleteOrgSeal(sealId)
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleOptionalResult());
    }

    @Override
    public c_2<List<FilterConditionBean>> queryFilterConditions(String filterType) {
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .listFilterConditions(filterType)
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleResult());
    }

    /**
     * filterType and filterValue fill the two parameters that the other models pass as orgId and
     * keyword.
     */
    @Override
    public c_2<FilterConditionBean> fetchFilterCondition(String filterType, String filterValue) {
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .getOrgSealUseToPlatform(filterType,filterValue)
                .c(RxSchedulers.applySchedulers())
                .c(RxSchedulers.handleResult());
    }
}
