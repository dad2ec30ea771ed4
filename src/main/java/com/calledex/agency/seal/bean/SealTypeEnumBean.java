/*
 * Describes one seal type with its short and full names and two image URLs, sealImageUrl and
 * sealImageNumberUrl, all as private Strings exposed only through getters and setters.
 */
package com.calledex.agency.seal.bean;

public class SealTypeEnumBean {
    /**
     * sealType is a String code rather than an enum constant, so any value the source supplies is
     * kept as is.
     */
    private String sealType;
    private String sealName;
    private String sealFullName;
    private String sealImageUrl;
    private String sealImageNumberUrl;

    public String getSealFullName() {
        return sealFullName;
    }

    public String getSealImageNumberUrl() {
        return sealImageNumberUrl;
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

    public void setSealFullName(String sealFullName) {
        this.sealFullName = sealFullName;
    }

    public void setSealImageNumberUrl(String sealImageNumberUrl) {
        this.sealImageNumberUrl = sealImageNumberUrl;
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
}
