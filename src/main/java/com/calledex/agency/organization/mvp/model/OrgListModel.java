/*
 * Lists the organizations tied to a given user. getOrgListByType sends userId to getOrgListByUser,
 * then applySchedulers and handleResult produce a List of OrgDetailsBean.
 */
package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.OrgListApi;

import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import app.org.network.OrganizationApi;

public class OrgListModel extends BaseModel implements OrgListApi {
    /**
     * userId is forwarded unchanged to getOrgListByUser. OrgHomeModel.getOrgList calls
     * getAllOrgListByUser with no argument instead.
     */
    @Override
    public Flowable<List<OrgDetailsBean>> getOrgListByType(String userId) {
        // The items share the OrgDetailsBean type, so OrgHomeModel.checkInviteStatus accepts them
        // without conversion.
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class).getOrgListByUser(userId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
