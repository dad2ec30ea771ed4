package com.calledex.agency.organization.services;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.services.IOrgService;
import com.calledex.agency.organization.mvp.model.OrgDetailsModel;

import io.reactivex.rxjava3.core.Flowable;

/**
 * The org details of an org id, for callers that reach the org module through the router.
 */
@Route(path = "/org/service")
public class IOrgServiceImpl implements IOrgService {

    @Override
    public Flowable<OrgDetailsBean> fetchOrgDetails(String orgId) {
        return new OrgDetailsModel().getOrgDetails(orgId);
    }

    @Override
    public void init(Context context) {
    }
}
