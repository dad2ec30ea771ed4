/*
 * Holds one service entry as eleven String fields with matching getters and setters and no other
 * logic. It implements Serializable, so an instance can go anywhere a Serializable is required.
 * Every field is a String, so all of them are written with it.
 */
package com.calledex.agency.my.ui.fragment.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding, removing
 * or renaming a field therefore makes previously serialized instances unreadable.
 */
public class ServiceListBean implements Serializable {

    private String createTime;
    private String friendlyRemind;
    /**
     * id and serviceId are separate fields, each with its own getter and setter.
     */
    private String id;
    private String isGrant;
    private String serviceDescription;
    private String serviceIconUrl;
    private String serviceId;
    private String serviceName;
    private String serviceType;
    private String updateTime;
    private String userId;

    public String getCreateTime() {
        return createTime;
    }

    public String getFriendlyRemind() {
        return friendlyRemind;
    }

    public String getId() {
        return id;
    }

    /**
     * isGrant is held as text rather than a boolean and stays null until set.
     */
    public String getIsGrant() {
        return isGrant;
    }

    public String getServiceDescription() {
        return serviceDescription;
    }

    public String getServiceIconUrl() {
        return serviceIconUrl;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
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
