/*
 * Backs the identity-check screen with six network calls. Each is built the same way: get
 * ScanApiService from ZZHttpClient.getInstance(), pass the arguments straight to the endpoint, and
 * compose RxSchedulers transformers. Calls returning data beans (security status, sign-service
 * config, signer list and seal status) end with mainThread(). The two submissions end with
 * optionalTransform(). fetchUserSecurityStatus, submitSignature and submitVerification have the
 * same bodies as in ScanCertListModel, so changing one of those endpoints means editing both
 * classes.
 */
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

public class ScanIdentityModel extends BaseModel implements ScanModel2 {

    @Override
    public Flowable<UserSecurityStatusBean> fetchUserSecurityStatus(String verifyMethod, String password, String timestamp, String sign) {
        return ZZHttpClient.getInstance().getApiService(ScanApiService.class).getUserSecurityStatus(verifyMethod, password, timestamp, sign)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.mainThread());
    }

    @Override
    public Flowable<SignServiceConfigBean> fetchSignServiceConfig(String platformCode, String toolCode) {
        // Unlike the other calls here, this takes only platformCode and toolCode, with no pId
        // or tId.
        return ZZHttpClient.getInstance().getApiService(ScanApiService.class).getSignServiceConfig(platformCode, toolCode)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.mainThread());
    }

    @Override
    public Flowable<List<ScanUserInfoBean>> fetchScanUserInfo(String pId, String tId, String qrCodeType) {
        // Returns a list, so several signers can come back for one pId, tId and qrCodeType.
        // ScanIdentityPresenter passes the list to the view unchanged.
        return ZZHttpClient.getInstance().getApiService(ScanApiService.class).getScanUserInfo(pId, tId, qrCodeType)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.mainThread());
    }

    @Override
    public Flowable<Optional> submitSignature(String pId, String tId, String qrCodeType, String loginUserType, String orgId,
            String caType, String caOrgType, String algorithmType, String verifyId) {
        return ZZHttpClient.getInstance().getApiService(ScanApiService.class).submitSignature(pId, tId, qrCodeType, loginUserType, orgId, caType, caOrgType, algorithmType, verifyId)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.optionalTransform());
    }

    @Override
    public Flowable<SealStatusBean> fetchSealStatus(String orgId, String platformCode) {
        // Keyed by organisation and platform rather than by the scanned task.
        // ScanIdentityPresenter reads existStatus from the result to choose the next screen.
        return ZZHttpClient.getInstance().getApiService(ScanApiService.class).getSealStatus(orgId, platformCode)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.mainThread());
    }

    @Override
    public Flowable<Optional> submitVerification(String pId, String tId, String status, String message, String reason) {
        return ZZHttpClient.getInstance().getApiService(ScanApiService.class).submitVerification(pId, tId, status, message, reason)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.optionalTransform());
    }
}
