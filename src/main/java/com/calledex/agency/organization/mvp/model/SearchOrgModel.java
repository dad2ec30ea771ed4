/*
 * Looks up organizations by name. searchOrg sends the name text to searchOrgByName, and the reply
 * passes through applySchedulers and handleResult to become a List of SearchOrgBean.
 */
package com.calledex.agency.organization.mvp.model;

import app.common.RxSchedulers;

import app.org.OrgSearchApi;

import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.mvp.model.BaseModel;
import com.calledex.agency.organization.bean.SearchOrgBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import app.org.network.OrganizationApi;

public class SearchOrgModel extends BaseModel implements OrgSearchApi {

    /**
     * orgName is sent unchanged to searchOrgByName, and the matches arrive as a list unwrapped by
     * handleResult.
     */
    @Override
    public Flowable<List<SearchOrgBean>> searchOrg(String orgName) {
        // No null or blank check is made here, so such a name still goes out as a request.
        return ZZHttpClient.getInstance().getApiService(OrganizationApi.class)
                .searchOrgByName(orgName)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult());
    }
}
