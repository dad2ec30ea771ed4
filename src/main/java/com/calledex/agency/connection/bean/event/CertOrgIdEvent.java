/*
 * Pairs an organization detail bean with a platform list bean; the constructor takes them in that
 * order and stores each one in a public, reassignable field.
 */
package com.calledex.agency.connection.bean.event;

import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.connection.bean.PlatformListBean;

public class CertOrgIdEvent {
    public OrgDetailsBean orgBean;
    public PlatformListBean platformBean;
    public CertOrgIdEvent(OrgDetailsBean orgDetailsBean, PlatformListBean platformListBean) {
        this.orgBean = orgDetailsBean;
        this.platformBean = platformListBean;
    }
}
