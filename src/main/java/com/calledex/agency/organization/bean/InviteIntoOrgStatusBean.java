package com.calledex.agency.organization.bean;

/**
 * The user's join request state in an org, the message for it and the manager's telephone.
 */
public class InviteIntoOrgStatusBean {

    public String status;
    public String msg;
    public String telephone;
}
