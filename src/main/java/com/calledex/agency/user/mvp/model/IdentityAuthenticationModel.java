/*
 * Sends identity files: authenticateIdentity forwards two id card file ids, and
 * uploadLegalRepresentativeFile routes one file id into one of two slots by file type. Both return
 * only an Optional through handleOptional.
 */
package com.calledex.agency.user.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import app.user.api.UserApi;

import app.user.contract.ActionModel;

import io.reactivex.rxjava3.core.Flowable;

public class IdentityAuthenticationModel extends BaseModel implements ActionModel {
    /**
     * Issues authenticateIdentity with the front file id first and the reverse side second. Only an Optional comes
     * back.
     */
    @Override
    public Flowable<Optional> authenticateIdentity(String fileRelationIdIdNumberFront, String fileRelationIdIdNumberReverseSide) {
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .authenticateIdentity(fileRelationIdIdNumberFront,fileRelationIdIdNumberReverseSide)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptional());
    }

    @Override
    public Flowable<Optional> uploadLegalRepresentativeFile(String orgId, String uniqueId, String userId, String fileType, String fileId) {
        // Written as a constant equals, so a null fileType gives false instead of throwing. With
        // fileType "legalRepresentative" the request is (orgId, uniqueId, userId, fileId, null).
        // With any other value, null included, it is (orgId, uniqueId, userId, null, fileId), so
        // exactly one of the last two slots carries the id.
        boolean face = "legalRepresentative".equals(fileType);
        return ZZHttpClient.getInstance().getApiService(UserApi.class)
                .uploadLegalRepresentativeFile(orgId, uniqueId, userId, face ? fileId : null, face ? null : fileId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptional());
    }


}
