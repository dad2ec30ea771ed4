package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.OrgMemberQuery;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.organization.bean.OrgMemberListBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import app.org.network.OrganizationApi;

/**
 * 选择管理员-Model
 */
public class SelectAdminModel extends BaseModel implements OrgMemberQuery {
    /**
     * 根据组织机构ID查询组织机构成员列表
     *
     * @param orgId 组织机构ID
     */
    @Override
    public Flowable<List<OrgMemberListBean>> queryMembers(String orgId, String loginId) {


        // The request runs on the IO scheduler, and handleResult unwraps the reply so subscribers
        // receive List<OrgMemberListBean> rather than the response wrapper.
        return ZZHttpClient.getInstance().
                getApiService(OrganizationApi.class)
                .getOrgMembers(orgId)
                .compose(RxSchedulers.ioThread())
                .compose(RxSchedulers.handleResult());

    }
    /**
     * 将成员变更为管理员
     *
     * @param reason 变更原因
     * @param orgId 组织机构ID
     * @param newUserId  成员ID
     */
    @Override
    public Flowable<Optional> changeManager(String reason, String orgId, String newUserId) {
        // This calls changeOrgManager, so subscribing changes the
        // organization's manager. handleOptional is used because no reply body is read.
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .changeOrgManager(orgId, newUserId)
                .compose(RxSchedulers.ioThread())
                .compose(RxSchedulers.handleOptional());

    }
}
