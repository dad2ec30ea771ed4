package com.calledex.agency.scan.mvp.model;

import api.ScanApiService;

import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.cert.bean.UserSecurityStatusBean;

import app.common.RxSchedulers;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import app.scan.SignContractModel;

/**
 * Model behind ScanCertListPresenter. Each call gets ScanApiService from the ZZHttpClient
 * singleton. fetchUserSecurityStatus, submitSignature and submitVerification match
 * ScanIdentityModel, so change them in both classes together.
 */
public class ScanCertListModel extends BaseModel implements SignContractModel {

    @Override
    public Flowable<List<CertListBean>> fetchCertList(String userId, String tokenId, String toolCode, String appId, String certId) {
        // Reads compose io() first and mainThread() last. The presenter updates the view inside
        // its callbacks, so keep the main-thread step last.
        return ZZHttpClient.getInstance().getApiService(ScanApiService.class).getCertList(userId, tokenId, toolCode, appId, certId)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.mainThread());
    }

    @Override
    public Flowable<UserSecurityStatusBean> fetchUserSecurityStatus(String userId, String tokenId, String toolCode, String appId) {
        return ZZHttpClient.getInstance().getApiService(ScanApiService.class).getUserSecurityStatus(userId, tokenId, toolCode, appId)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.mainThread());
    }

    @Override
    public Flowable<Optional> submitSignature(String userId, String tokenId, String qrLink, String actCode, String appId,
            String contractId, String signType, String signData, String cryptoAlg) {
        // Submits end with optionalTransform instead of mainThread and emit an Optional. The
        // presenters never read it; its arrival is their success signal.
        return ZZHttpClient.getInstance().getApiService(ScanApiService.class).submitSignature(userId, tokenId, qrLink, actCode, appId, contractId, signType, signData, cryptoAlg)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.optionalTransform());
    }

    @Override
    public Flowable<Optional> submitVerification(String userId, String tokenId, String qrLink, String actCode, String appId) {
        return ZZHttpClient.getInstance().getApiService(ScanApiService.class).submitVerification(userId, tokenId, qrLink, actCode, appId)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.optionalTransform());
    }
}
