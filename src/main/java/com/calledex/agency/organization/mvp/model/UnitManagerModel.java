package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.OrgDetailsApi;

import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.common.mvp.model.BaseModel;

import io.reactivex.rxjava3.core.Flowable;

import app.org.network.OrganizationApi;

/**
 * 单位管理器
 *
 */
public class UnitManagerModel extends BaseModel implements OrgDetailsApi {
    /**
     * 获取组织机构详情信息
     *
     * @param orgId 机构ID
     * @param userId 登录ID
     */
    @Override
    public Flowable<OrgDetailsBean> getOrgDetails(String orgId, String userId) {
        // getOrgDetailsById is keyed on the first argument, orgId, and its reply is unwrapped
        // into a single OrgDetailsBean.
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .getOrgDetailsById(orgId)
                .compose(RxSchedulers.ioThread())
                .compose(RxSchedulers.handleResult());
    }
    /**
     * AI识别后提交数据到组织创建
     *
     * @param orgId 机构ID
     * @param fileRelationIdOrginfoPortrait 文件ID
     */
    @Override
    public Flowable<Optional> submitOrgDetails(String orgId, String fileRelationIdOrginfoPortrait) {
        // uploadOrgFileForAi takes six arguments. Only orgId and fileRelationIdOrginfoPortrait are set, in first and
        // third place, and the other four are always sent as null.
        return ZZHttpClient.getInstance()
                .getApiService(OrganizationApi.class)
                .uploadOrgFileForAi(orgId, null, fileRelationIdOrginfoPortrait, null, null, null)
                .compose(RxSchedulers.ioThread())
                .compose(RxSchedulers.handleOptional());
    }
}
