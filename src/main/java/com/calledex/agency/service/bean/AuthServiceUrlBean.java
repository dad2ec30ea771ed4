package com.calledex.agency.service.bean;

/**
 * The authorised address of an external service, opened in the service's web page.
 */
public class AuthServiceUrlBean {
    private String authServiceUrl;

    public String getAuthServiceUrl() {
        return authServiceUrl;
    }
}
