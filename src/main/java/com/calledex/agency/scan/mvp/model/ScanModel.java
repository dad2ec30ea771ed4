/*
 * Resolves a scanned QR link into a QrCodeBean. fetchQrCode passes the link to
 * ScanApiService.getQrCode and composes RxSchedulers.io() and mainThread() onto the Flowable that
 * ScanPresenter subscribes to.
 */
package com.calledex.agency.scan.mvp.model;

import api.ScanApiService;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.scan.bean.QrCodeBean;

import app.common.RxSchedulers;

import io.reactivex.rxjava3.core.Flowable;

import app.scan.QrCodeModel;

public class ScanModel extends BaseModel implements QrCodeModel {

    @Override
    public Flowable<QrCodeBean> fetchQrCode(String qrLink) {
        return ZZHttpClient.getInstance().getApiService(ScanApiService.class).getQrCode(qrLink)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.mainThread());
    }
}
