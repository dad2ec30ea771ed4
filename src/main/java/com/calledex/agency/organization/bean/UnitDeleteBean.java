/*
 * Status and message strings that OrgHomeModel.deleteOrg emits after unwrapping.
 */
package com.calledex.agency.organization.bean;

public class UnitDeleteBean {

    public String status;
    public String message;
}
