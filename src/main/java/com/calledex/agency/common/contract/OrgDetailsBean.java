/*
 * Holds one organisation, mostly as public fields that callers read and write directly; the few
 * getters and setters touch those same fields. hasManagePower is the only derived value, and
 * isSelected marks a row on screens that pick an organisation.
 */
package com.calledex.agency.common.contract;

import java.io.Serializable;

/**
 * An organisation as the org calls answer it and as screens hand it on ("orgInfo"): its names,
 * codes, legal representative, certification and verification states, and the signed-in user's
 * role in it ("01" = yes for isLegal, isManager and managePower).
 */
public class OrgDetailsBean implements Serializable {
    public String id;
    public String orgId;
    public String orgName;
    public String orgCode;
    public String orgType;
    public String registerType;
    public String registerStatus;
    public String certificationStatus;
    public String auditStatus;
    public String enterpriseVerificationStatus;
    public String enterpriseVerificationMessage;
    public String areaCode;
    public String status;
    public String message;
    public String reason;
    public String memberNumber;
    /**
     * A primitive, so it reads 0 when never set rather than null.
     */
    public int taskCount;
    public String managePower;
    public String isLegal;
    public String isManager;
    public String manageName;
    public String telephoneNum;
    public String linkTel;
    public String legalRealName;
    public String legalIdNumber;
    public String orginfoPortraitUrl;
    public String businessLicenseDownUrl;
    public String legalRepresentativeDownUrl;
    public String legalRepresentativeSideDownUrl;
    /**
     * Starts false and has no accessor, so picking screens write it directly.
     */
    public boolean isSelected;

    /**
     * The constant comes first, so a null managePower yields false instead of throwing: "01" gives
     * true, while "00" or null give false.
     */
    public boolean hasManagePower() {
        return "01".equals(managePower);
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrginfoPortraitUrl() {
        return orginfoPortraitUrl;
    }

    /**
     * Returns the raw code, not a boolean; callers compare it with "01" themselves.
     */
    public String getIsManager() {
        return isManager;
    }

    public String getTelephoneNum() {
        return telephoneNum;
    }

    public String getLegalIdNumber() {
        return legalIdNumber;
    }

    /**
     * Together with setLegalRealName, lets a screen fill in the legal representative before
     * passing the object on.
     */
    public void setLegalIdNumber(String legalIdNumber) {
        this.legalIdNumber = legalIdNumber;
    }

    public void setLegalRealName(String legalRealName) {
        this.legalRealName = legalRealName;
    }
}
