/*
 * Fetches the notice shown before leaving the sign-and-seal flow. This model composes
 * httpResultTransform(), so the Flowable keeps the HttpResult wrapper. ScanSignSealPresenter
 * checks that wrapper's data field for null itself.
 */
package com.calledex.agency.scan.mvp.model;

import api.ScanApiService;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.HttpResult;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.scan.bean.ExitNoticeBean;

import app.common.RxSchedulers;

import io.reactivex.rxjava3.core.Flowable;

import app.scan.ExitNoticeModel;

public class ScanSignSealModel extends BaseModel implements ExitNoticeModel {

    @Override
    public Flowable<HttpResult<ExitNoticeBean>> fetchExitNotice(String pId, String tId) {
        return ZZHttpClient.getInstance().getApiService(ScanApiService.class).getExitNotice(pId, tId)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.httpResultTransform());
    }
}
