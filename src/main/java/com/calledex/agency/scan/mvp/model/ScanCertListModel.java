/*
 * Supplies the network calls for the certificate-list signing screen. Each method gets a
 * ScanApiService from ZZHttpClient.getInstance() and passes its arguments unchanged to the
 * matching endpoint. It then composes RxSchedulers transformers onto the returned Flowable. The
 * two fetch methods compose io() then mainThread(). The two submit methods compose io() then
 * optionalTransform() and are typed as Flowable<Optional>. The class declares no fields, so every
 * call builds its request fresh.
 */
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

public class ScanCertListModel extends BaseModel implements SignContractModel {

    @Override
    public Flowable<List<CertListBean>> fetchCertList(String pId, String tId, String qrCodeType, String orgId, String loginUserType) {
        // Arguments pass through in declaration order. orgId comes before loginUserType here but
        // after it in submitSignature, so keep each position when editing either call.
        return ZZHttpClient.getInstance().getApiService(ScanApiService.class).getCertList(pId, tId, qrCodeType, orgId, loginUserType)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.mainThread());
    }

    @Override
    public Flowable<UserSecurityStatusBean> fetchUserSecurityStatus(String verifyMethod, String password, String timestamp, String sign) {
        return ZZHttpClient.getInstance().getApiService(ScanApiService.class).getUserSecurityStatus(verifyMethod, password, timestamp, sign)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.mainThread());
    }

    @Override
    public Flowable<Optional> submitSignature(String pId, String tId, String qrCodeType, String loginUserType, String orgId,
            String caType, String caOrgType, String algorithmType, String verifyId) {
        // Nine String arguments go through by position only. Swapping two of them would still
        // compile and would send the wrong values to the server.
        return ZZHttpClient.getInstance().getApiService(ScanApiService.class).submitSignature(pId, tId, qrCodeType, loginUserType, orgId, caType, caOrgType, algorithmType, verifyId)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.optionalTransform());
    }

    @Override
    public Flowable<Optional> submitVerification(String pId, String tId, String status, String message, String reason) {
        // ScanCertListPresenter.cancelVerify uses this call to report a cancelled verification.
        // Its result is only used to close the screen.
        return ZZHttpClient.getInstance().getApiService(ScanApiService.class).submitVerification(pId, tId, status, message, reason)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.optionalTransform());
    }
}
