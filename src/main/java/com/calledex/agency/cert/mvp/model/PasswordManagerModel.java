/*
 * Checks the user's security status by forwarding verifyMethod, password, timestamp and sign
 * unchanged to checkUserSecurityStatus on CertApi. The reply is unwrapped into a
 * UserSecurityStatusBean with handleResult.
 */
package com.calledex.agency.cert.mvp.model;

import app.common.RxSchedulers;

import app.contract.SecurityStatusModel;

import cert.api.CertApi;

import com.calledex.agency.cert.bean.UserSecurityStatusBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;

import io.reactivex.rxjava3.core.Flowable;

public class PasswordManagerModel extends BaseModel implements SecurityStatusModel {
    @Override
    public Flowable<UserSecurityStatusBean> fetchSecurityStatus(String verifyMethod, String password, String timestamp, String sign) {

        // No timestamp or signature is computed here, so the caller must supply both already
        // prepared.
        return ZZHttpClient.getInstance().getApiService(CertApi.class).checkUserSecurityStatus(verifyMethod, password, timestamp, sign)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
