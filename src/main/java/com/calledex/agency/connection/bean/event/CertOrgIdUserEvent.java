/*
 * Carries a PlatformByUserIdBean together with a flag that the constructor's second argument
 * stores as useLinkCert; both fields stay public and writable.
 */
package com.calledex.agency.connection.bean.event;

import com.calledex.agency.connection.bean.PlatformByUserIdBean;

public class CertOrgIdUserEvent {
    public PlatformByUserIdBean platformBean;
    public boolean useLinkCert;
    public CertOrgIdUserEvent(PlatformByUserIdBean platformListBean, boolean b) {
        this.platformBean = platformListBean;
        this.useLinkCert = b;
    }
}
