package com.calledex.agency.organization.bean;

import java.io.Serializable;

/**
 * An org found by name search, handed on to the join screen.
 */
public class SearchOrgBean implements Serializable {

    public String orgId;
    public String orgName;
    public String orgCode;
}
