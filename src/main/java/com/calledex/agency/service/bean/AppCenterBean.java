/*
 * Serializable data holder for one category of services: a name, a type, an int sort value and the
 * list of service entries shown in it. The nested ConfigVoListBean holds per-service fields such
 * as name, type, icon, url and use status. The accessors only read and write the fields; nothing
 * is checked or converted.
 */
package com.calledex.agency.service.bean;

import com.calledex.agency.common.contract.PublicServiceAppListBean;

import java.io.Serializable;
import java.util.List;

public class AppCenterBean implements Serializable {
    private String classifyName;
    private String classifyType;
    /**
     * Holds PublicServiceAppListBean items, not ConfigVoListBean; it is null until set, and the
     * getter and setter share the same list instance with the caller.
     */
    private List<PublicServiceAppListBean> configVoList;
    /**
     * Defaults to 0 when never set; this class does not sort by it.
     */
    private int sort;

    public String getClassifyName() {
        return this.classifyName;
    }

    public String getClassifyType() {
        return this.classifyType;
    }

    public List<PublicServiceAppListBean> getConfigVoList() {
        return this.configVoList;
    }

    public int getSort() {
        return this.sort;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public void setClassifyType(String classifyType) {
        this.classifyType = classifyType;
    }

    public void setConfigVoList(List<PublicServiceAppListBean> configVoList) {
        this.configVoList = configVoList;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Static and does not implement Serializable, unlike the outer class.
     */
    public static class ConfigVoListBean {
        private String classifyType;
        private String friendlyRemind;
        /**
         * Plain boolean, so an unset value reads as false through isNewCorner.
         */
        private boolean newCorner;
        private String serviceIconUrl;
        private String serviceName;
        private String serviceType;
        private String serviceUrl;
        /**
         * Kept as text; its values are neither checked nor parsed here.
         */
        private String useStatus;

        public String getClassifyType() {
            return this.classifyType;
        }

        public String getFriendlyRemind() {
            return this.friendlyRemind;
        }

        public String getServiceIconUrl() {
            return this.serviceIconUrl;
        }

        public String getServiceName() {
            return this.serviceName;
        }

        public String getServiceType() {
            return this.serviceType;
        }

        public String getServiceUrl() {
            return this.serviceUrl;
        }

        public String getUseStatus() {
            return this.useStatus;
        }

        public boolean isNewCorner() {
            return this.newCorner;
        }

        public void setClassifyType(String classifyType) {
            this.classifyType = classifyType;
        }

        public void setFriendlyRemind(String friendlyRemind) {
            this.friendlyRemind = friendlyRemind;
        }

        public void setNewCorner(boolean newCorner) {
            this.newCorner = newCorner;
        }

        public void setServiceIconUrl(String serviceIconUrl) {
            this.serviceIconUrl = serviceIconUrl;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public void setServiceUrl(String serviceUrl) {
            this.serviceUrl = serviceUrl;
        }

        public void setUseStatus(String useStatus) {
            this.useStatus = useStatus;
        }
    }
}
