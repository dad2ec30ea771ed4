/*
 * Backs SealTypePresenter with seal-making requests: OCR recognition of an uploaded file, the seal
 * type lists, a member-power lookup, and adding organisation or personal seals. Every method
 * fetches the GardeTro service from the ZZHttpClient singleton when called, runs one endpoint and
 * composes RxSchedulers.applySchedulers before the result handler. The two add calls return
 * Optional through handleOptionalResult, and the rest return typed beans or lists through
 * handleResult. The class holds no state between calls.
 */
package com.calledex.agency.seal.mvp.model;

import app.common.RxSchedulers;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.seal.bean.OrgMemberPowersBean;
import com.calledex.agency.seal.bean.SealOCRBean;
import com.calledex.agency.seal.bean.SealTypeEnumBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import gardetro.GardeTro;

import seal.view.SealTypePresenter;

public class MakeSealModel extends BaseModel implements SealTypePresenter {
    /**
     * sealType, fileRelationId and orgId are forwarded as given. Nothing here checks that any of them is set.
     */
    @Override
    public Flowable<SealOCRBean> recognizeSealOcr(String sealType, String fileRelationId, String orgId) {
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .recognizeSealOcr(sealType,fileRelationId,orgId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * Adds an organisation seal from file, seal type and make type, in that order. The result is Optional,
     * unlike the bean-returning lookups.
     */
    @Override
    public Flowable<Optional> addOrgSeal(String orgId, String fileRelationId, String sealType, String makeType) {
        // orgId leads, ahead of the three values named above, matching the parameter order.
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .addOrgSeal(orgId,fileRelationId,sealType,makeType)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }

    @Override
    public Flowable<List<SealTypeEnumBean>> scanPersonSealTypes() {
        // Takes no arguments. scanPersonSealTypes and listPersonSealTypes are separate endpoints
        // with the same list type, so pick by endpoint, since the return type does not tell them
        // apart.
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .scanPersonSealTypes()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    @Override
    public Flowable<List<SealTypeEnumBean>> listPersonSealTypes() {
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .listPersonSealTypes()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    @Override
    public Flowable<OrgMemberPowersBean> fetchMemberPowers(String orgId, int type) {
        // Yields a single OrgMemberPowersBean rather than a list, unlike the type lookups in this
        // class.
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .getOrgMemberPowers(orgId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    @Override
    public Flowable<List<SealTypeEnumBean>> listOrgSealTypes() {
        // The organisation counterpart of listPersonSealTypes, which also takes no arguments and
        // returns SealTypeEnumBean items.
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .listOrgSealTypes()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }

    /**
     * Adds a personal seal. File, seal type and make type are sent in that order.
     */
    @Override
    public Flowable<Optional> addPersonSeal(String fileRelationId, String sealType, String makeType) {
        // Unlike addOrgSeal, no orgId is sent, only the file and the two type values.
        return ZZHttpClient.getInstance().getApiService(GardeTro.class)
                .addPersonSeal(fileRelationId,sealType,makeType)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleOptionalResult());
    }
}
