package com.calledex.agency.organization.bean;

/**
 * The state of the signed-in user's manager-change application in an org.
 */
public class ApplyAdminStatusBean {

    public String applyStatus;
}
