/*
 * Describes one seal belonging to an organization: its ids, type and description, how it was made,
 * its image URL and name, an invalid flag, and authorization and creation times, all kept as
 * Strings behind getters and setters.
 */
package com.calledex.agency.seal.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be passed as a Serializable extra in an Intent or
 * Bundle.
 */
public class SealOrgBean implements Serializable {
    private String orgId;
    private String sealId;
    private String sealType;
    private String sealTypeDesc;
    private String makeType;
    private String sealImageUrl;
    private String sealName;
    /**
     * Unlike the other fields, invalid is public, so code can read or change it directly as well
     * as through getInvalid and setInvalid; both reach the same value.
     */
    public String invalid;
    /**
     * The authorization window is stored as two raw Strings with no parsing or ordering check
     * between start and end.
     */
    private String authorizeStartTime;
    private String authorizeEndTime;
    private String createTime;

    public String getAuthorizeEndTime() {
        return authorizeEndTime;
    }

    public String getAuthorizeStartTime() {
        return authorizeStartTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getInvalid() {
        return invalid;
    }

    public String getMakeType() {
        return makeType;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getSealId() {
        return sealId;
    }

    public String getSealImageUrl() {
        return sealImageUrl;
    }

    public String getSealName() {
        return sealName;
    }

    public String getSealType() {
        return sealType;
    }

    public String getSealTypeDesc() {
        return sealTypeDesc;
    }

    public void setAuthorizeEndTime(String authorizeEndTime) {
        this.authorizeEndTime = authorizeEndTime;
    }

    public void setAuthorizeStartTime(String authorizeStartTime) {
        this.authorizeStartTime = authorizeStartTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setInvalid(String invalid) {
        this.invalid = invalid;
    }

    public void setMakeType(String makeType) {
        this.makeType = makeType;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setSealId(String sealId) {
        this.sealId = sealId;
    }

    public void setSealImageUrl(String sealImageUrl) {
        this.sealImageUrl = sealImageUrl;
    }

    public void setSealName(String sealName) {
        this.sealName = sealName;
    }

    public void setSealType(String sealType) {
        this.sealType = sealType;
    }

    public void setSealTypeDesc(String sealTypeDesc) {
        this.sealTypeDesc = sealTypeDesc;
    }
}
