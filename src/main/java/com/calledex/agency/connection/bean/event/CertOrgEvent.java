/*
 * Wraps one PlatformListNewBean, which the constructor stores in a public, reassignable field.
 */
package com.calledex.agency.connection.bean.event;

import com.calledex.agency.connection.bean.PlatformListNewBean;

public class CertOrgEvent {
    public PlatformListNewBean platformBean;
    public CertOrgEvent(PlatformListNewBean bean) {
        this.platformBean = bean;
    }
}
