package com.calledex.agency.scan.mvp.model;

import api.ScanApiService;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.scan.bean.ScanUserInfoBean;
import com.calledex.agency.scan.bean.SealStatusBean;
import com.calledex.agency.scan.bean.SignServiceConfigBean;
import com.calledex.agency.cert.bean.UserSecurityStatusBean;

import app.common.RxSchedulers;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import app.scan.ScanModel2;

/**
 * Model behind ScanIdentityPresenter. Its security-status, signature and verification calls match
 * ScanCertListModel line for line, so keep the two in step when ScanApiService changes.
 */
public class ScanIdentityModel extends BaseModel implements ScanModel2 {

    @Override
    public Flowable<UserSecurityStatusBean> fetchUserSecurityStatus(String userId, String tokenId, String toolCode, String appId) {
        // io() comes first and mainThread() last, because the presenter touches the view in
        // onResult and onError.
        return ZZHttpClient.getInstance().getApiService(ScanApiService.class).getUserSecurityStatus(userId, tokenId, toolCode, appId)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.mainThread());
    }

    @Override
    public Flowable<SignServiceConfigBean> fetchSignServiceConfig(String platformCode, String toolCode) {
        // Unlike the other calls here, this takes only platformCode and toolCode, with no userId
        // or tokenId.
        return ZZHttpClient.getInstance().getApiService(ScanApiService.class).getSignServiceConfig(platformCode, toolCode)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.mainThread());
    }

    @Override
    public Flowable<List<ScanUserInfoBean>> fetchScanUserInfo(String userId, String tokenId, String toolCode) {
        return ZZHttpClient.getInstance().getApiService(ScanApiService.class).getScanUserInfo(userId, tokenId, toolCode)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.mainThread());
    }

    @Override
    public Flowable<Optional> submitSignature(String userId, String tokenId, String qrLink, String actCode, String appId,
            String contractId, String signType, String signData, String cryptoAlg) {
        // optionalTransform replaces mainThread for both submits. The presenter ignores the
        // Optional and treats its arrival as success.
        return ZZHttpClient.getInstance().getApiService(ScanApiService.class).submitSignature(userId, tokenId, qrLink, actCode, appId, contractId, signType, signData, cryptoAlg)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.optionalTransform());
    }

    @Override
    public Flowable<SealStatusBean> fetchSealStatus(String userId, String toolCode) {
        // The bean passes through unchanged; the presenter decides what its existStatus means.
        return ZZHttpClient.getInstance().getApiService(ScanApiService.class).getSealStatus(userId, toolCode)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.mainThread());
    }

    @Override
    public Flowable<Optional> submitVerification(String userId, String tokenId, String qrLink, String actCode, String appId) {
        return ZZHttpClient.getInstance().getApiService(ScanApiService.class).submitVerification(userId, tokenId, qrLink, actCode, appId)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.optionalTransform());
    }
}
