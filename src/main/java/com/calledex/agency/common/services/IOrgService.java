package com.calledex.agency.common.services;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calledex.agency.common.contract.OrgDetailsBean;

import reactive.ResultStream;

/**
 * Router-provided lookup of an organization's details by id, delivered as a result stream.
 */
public interface IOrgService extends IProvider {
    ResultStream<OrgDetailsBean> fetchOrgDetails(String orgId);
}
