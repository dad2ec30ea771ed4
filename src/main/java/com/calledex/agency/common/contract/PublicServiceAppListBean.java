package com.calledex.agency.common.contract;

import java.io.Serializable;

/**
 * One app of the app centre: what opens it (landingPageType "01" web page, "02" native code in
 * serviceUrl, "03" mini-program), whether it is open (useStatus "01") and who may use it
 * (authLevel "01" anyone, "02" verified users, "03" members of a unit).
 */
public class PublicServiceAppListBean implements Serializable {
    private String id;
    private String serviceName;
    private String serviceIconUrl;
    private String serviceType;
    private String serviceUrl;
    private String useStatus;
    private String landingPageType;
    private String authLevel;
    private boolean newCorner;

    public String getId() {
        return id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceIconUrl() {
        return serviceIconUrl;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public String getLandingPageType() {
        return landingPageType;
    }

    public String getAuthLevel() {
        return authLevel;
    }

    public boolean isNewCorner() {
        return newCorner;
    }
}
