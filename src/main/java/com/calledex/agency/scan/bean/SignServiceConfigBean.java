package com.calledex.agency.scan.bean;

/**
 * The signing service notes a platform shows for personal and for unit identities.
 */
public class SignServiceConfigBean {
    private String personSignService;
    private String organizationSignService;

    public String getPersonSignService() {
        return personSignService;
    }

    public String getOrganizationSignService() {
        return organizationSignService;
    }
}
