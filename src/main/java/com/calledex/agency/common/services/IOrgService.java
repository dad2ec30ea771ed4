/*
 * Router-provided service contract that loads an organisation's details by id as an RxJava
 * Flowable.
 */
package com.calledex.agency.common.services;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calledex.agency.common.contract.OrgDetailsBean;

import io.reactivex.rxjava3.core.Flowable;

public interface IOrgService extends IProvider {
    Flowable<OrgDetailsBean> fetchOrgDetails(String orgId);
}
