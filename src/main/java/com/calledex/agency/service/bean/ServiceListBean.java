/*
 * Serializable data holder for one service record, with identifiers, display text, icon address,
 * grant flag and timestamps, all stored as String fields behind plain getters and setters. Nothing
 * is parsed, validated or defaulted, so every field reads null until set.
 */
package com.calledex.agency.service.bean;

import java.io.Serializable;

public class ServiceListBean implements Serializable {
    /**
     * Times stay as strings, so ordering or comparing them is left to callers.
     */
    private String createTime;
    private String friendlyRemind;
    /**
     * id and serviceId are separate fields that no setter keeps in sync.
     */
    private String id;
    /**
     * A String rather than a boolean, so callers must compare its text; the accepted values are
     * not fixed here.
     */
    private String isGrant;
    private String serviceDescription;
    private String serviceIconUrl;
    private String serviceId;
    private String serviceName;
    /**
     * Also plain text, so any matching on it is done by string comparison in callers.
     */
    private String serviceType;
    private String updateTime;
    private String userId;

    public String getCreateTime() {
        return this.createTime;
    }

    public String getFriendlyRemind() {
        return this.friendlyRemind;
    }

    public String getId() {
        return this.id;
    }

    public String getIsGrant() {
        return this.isGrant;
    }

    public String getServiceDescription() {
        return this.serviceDescription;
    }

    public String getServiceIconUrl() {
        return this.serviceIconUrl;
    }

    public String getServiceId() {
        return this.serviceId;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public String getServiceType() {
        return this.serviceType;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFriendlyRemind(String friendlyRemind) {
        this.friendlyRemind = friendlyRemind;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsGrant(String isGrant) {
        this.isGrant = isGrant;
    }

    public void setServiceDescription(String serviceDescription) {
        this.serviceDescription = serviceDescription;
    }

    public void setServiceIconUrl(String serviceIconUrl) {
        this.serviceIconUrl = serviceIconUrl;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
