/*
 * Describes one identity the user can pick for a scanned request. It holds either the person's
 * name and avatar, or an org's id, name, portrait, manager flag and full OrgDetailsBean. first is
 * the only field with a setter, so it is state the client sets on the item. Java serialization of
 * this bean also needs OrgDetailsBean to be serializable, or writing it fails at run time.
 */
package com.calledex.agency.scan.bean;

import com.calledex.agency.common.contract.OrgDetailsBean;

import java.io.Serializable;

/**
 * An identity the user may act as for a scanned request: personal ("01") or a unit.
 */
public class ScanUserInfoBean implements Serializable {
    private String loginUserType;
    private String orgId;
    private String orgName;
    private String isManager;
    private String realName;
    private String headPortraitUrl;
    private String orginfoPortraitUrl;
    private OrgDetailsBean orgInfo;
    /**
     * Defaults to false until setFirst is called.
     */
    private boolean first;

    public String getLoginUserType() {
        return loginUserType;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getIsManager() {
        return isManager;
    }

    public String getRealName() {
        return realName;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public String getOrginfoPortraitUrl() {
        return orginfoPortraitUrl;
    }

    public OrgDetailsBean getOrgInfo() {
        return orgInfo;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
