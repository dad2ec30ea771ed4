/*
 * Holds one certificate row for display and selection. Every field except selected is private with
 * only a getter, so it keeps the value it had when the object was built; selected is the one flag
 * the app changes. Serializable lets a screen hand the row on whole.
 */
package com.calledex.agency.common.contract;

import java.io.Serializable;

/**
 * One certificate as the certificate lists return it: its authority and type, validity, the
 * member's authorization and the frozen management fee; selected is set on screens that pick one.
 */
public class CertListBean implements Serializable {

    private String caType;
    private String caOrgType;
    private String caOrgName;
    private String caLogoDownUrl;
    private String algorithmType;
    private String auditStatus;
    private String authDateRange;
    private String certDateRange;
    private String endDate;
    private String expectTimes;
    /**
     * Both balances stay strings as received; a caller that needs arithmetic must parse them and
     * handle an empty or null value itself.
     */
    private String frozenBalance;
    private String surplusFrozenBalance;
    /**
     * Starts false; only setSelected changes it, and nothing here clears the flag on other rows
     * when one is picked.
     */
    private boolean selected;

    public String getCaType() {
        return caType;
    }

    public String getCaOrgType() {
        return caOrgType;
    }

    public String getCaOrgName() {
        return caOrgName;
    }

    public String getCaLogoDownUrl() {
        return caLogoDownUrl;
    }

    public String getAlgorithmType() {
        return algorithmType;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuthDateRange() {
        return authDateRange;
    }

    public String getCertDateRange() {
        return certDateRange;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getExpectTimes() {
        return expectTimes;
    }

    public String getFrozenBalance() {
        return frozenBalance;
    }

    public String getSurplusFrozenBalance() {
        return surplusFrozenBalance;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
