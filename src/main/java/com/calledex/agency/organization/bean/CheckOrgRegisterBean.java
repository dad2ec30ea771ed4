package com.calledex.agency.organization.bean;

/**
 * Whether an org is already registered: the pull status, its code and the message.
 */
public class CheckOrgRegisterBean {

    private String pullStatus;
    private String orgCode;
    private String message;

    public String getPullStatus() {
        return pullStatus;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getMessage() {
        return message;
    }
}
