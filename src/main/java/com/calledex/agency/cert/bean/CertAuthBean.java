/*
 * Holds one certificate authorisation record as private string fields with plain getters and
 * setters. It covers the requester's identity, the CA org type, expected and remaining times, the
 * audit status and dates. It implements Serializable for Java serialization. Nothing is validated
 * or parsed.
 */
package com.calledex.agency.cert.bean;

import java.io.Serializable;

public class CertAuthBean implements Serializable {

    private String id;
    private String authorizeId;
    private String userId;
    private String caOrgType;
    /**
     * Counts and dates are kept as strings, so any arithmetic needs the caller to parse them
     * first.
     */
    private String expectTimes;
    private String auditStatus;
    private String createDate;
    private String authDateRange;
    /**
     * The name is used as spelled. The getter and setter share this spelling, so renaming any of
     * them changes the key that name-based JSON mapping uses.
     */
    private String reaminTimes;

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuthDateRange() {
        return authDateRange;
    }

    public String getAuthorizeId() {
        return authorizeId;
    }

    public String getCaOrgType() {
        return caOrgType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getExpectTimes() {
        return expectTimes;
    }

    /**
     * These three fields sit among the getters but behave like the other private fields and start
     * out null.
     */
    private String headPortraitUrl;
    private String orgId;
    private String realName;

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public String getId() {
        return id;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getRealName() {
        return realName;
    }

    public String getReaminTimes() {
        return reaminTimes;
    }

    public String getUserId() {
        return userId;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuthDateRange(String authDateRange) {
        this.authDateRange = authDateRange;
    }

    public void setAuthorizeId(String authorizeId) {
        this.authorizeId = authorizeId;
    }

    public void setCaOrgType(String caOrgType) {
        this.caOrgType = caOrgType;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setExpectTimes(String expectTimes) {
        this.expectTimes = expectTimes;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setReaminTimes(String reaminTimes) {
        this.reaminTimes = reaminTimes;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
