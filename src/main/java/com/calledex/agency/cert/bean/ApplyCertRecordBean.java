/*
 * Holds one certificate application record as seven string fields with plain getters and setters.
 * It implements Serializable, so the whole record can be written with Java serialization.
 */
package com.calledex.agency.cert.bean;

import java.io.Serializable;

/**
 * No constructor is declared, so the default one leaves every field null until a setter or a
 * mapper fills it.
 */
public class ApplyCertRecordBean implements Serializable {

    /**
     * Every field is a String, including the date range, times and status, so this class does no
     * parsing, range checks or validation.
     */
    private String authDateRange;
    private String applyReason;
    private String caOrgType;
    private String expectTimes;
    private String auditStatus;
    private String caOrgName;
    private String applyTime;

    public String getApplyReason() {
        return applyReason;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuthDateRange() {
        return authDateRange;
    }

    public String getCaOrgName() {
        return caOrgName;
    }

    public String getCaOrgType() {
        return caOrgType;
    }

    public String getExpectTimes() {
        return expectTimes;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuthDateRange(String authDateRange) {
        this.authDateRange = authDateRange;
    }

    public void setCaOrgName(String caOrgName) {
        this.caOrgName = caOrgName;
    }

    public void setCaOrgType(String caOrgType) {
        this.caOrgType = caOrgType;
    }

    public void setExpectTimes(String expectTimes) {
        this.expectTimes = expectTimes;
    }
}
