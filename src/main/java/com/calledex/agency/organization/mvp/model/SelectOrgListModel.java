/*
 * Builds the two organization-list requests: one posts an activation code with its account type
 * and organization id, and the other fetches every organization linked to a user. Both get
 * OrganizationApi from the shared ZZHttpClient and compose ioThread before the unwrapping step.
 */
package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.OrgDetailsQuery;

import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import app.org.network.OrganizationApi;

/**
 * 选择组织列表-Model
 */
public class SelectOrgListModel extends BaseModel implements OrgDetailsQuery {
    /**
     * 根据激活码查询机构信息
     *
     * @param cardNo 激活码
     * @param orgId 机构ID
     */
    @Override
    public Flowable<Optional> activateCode(String cardNo, String accountType, String orgId) {


        // accountType passes through unchanged between cardNo and orgId, and the reply goes
        // through handleOptional rather than handleResult, which matches the Optional return type.
        return ZZHttpClient.getInstance().
                getApiService(OrganizationApi.class)
                .activateCode(cardNo, accountType, orgId)
                .compose(RxSchedulers.ioThread())
                .compose(RxSchedulers.handleOptional());

    }
    /**
     * 获取用户所有机构信息列表
     *
     * @param userId 用户ID
     */
    @Override
    public Flowable<List<OrgDetailsBean>> listOrgDetails(String userId) {

        // handleResult unwraps the server reply into the list of organizations fetched for
        // userId.
        return ZZHttpClient.getInstance().
                getApiService(OrganizationApi.class)
                .getOrgListByUser(userId)
                .compose(RxSchedulers.ioThread())
                .compose(RxSchedulers.handleResult());
    }
}
