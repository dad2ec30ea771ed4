/*
 * Holds one signing tool's description as plain mutable fields with getters and setters, and nests
 * a second holder for certificate-authority details. Nothing here validates or converts values.
 * Every setter stores its argument as given, null included, and every getter returns the stored
 * reference. A list passed to setSupportCa is therefore the same list that getSupportCa hands
 * back.
 */
package com.calledex.agency.connection.bean;

import com.calledex.agency.cert.bean.CaBean;

import java.util.List;

public class PlatformToolBean {
    /**
     * Organization and person signing services are two separate strings, and no code here relates
     * either one to toolCode or platformCode.
     */
    private String organizationSignService;
    private String personSignService;
    private String platformCode;
    /**
     * Elements are typed as CaBean, not as the nested SupportCaBean below; the two are distinct
     * classes and nothing here converts between them.
     */
    private List<CaBean> supportCa;
    private String toolCode;
    private String toolLogo;
    private String toolName;

    public String getOrganizationSignService() {
        return this.organizationSignService;
    }

    public void setOrganizationSignService(String str) {
        this.organizationSignService = str;
    }

    public String getToolLogo() {
        return this.toolLogo;
    }

    public void setToolLogo(String str) {
        this.toolLogo = str;
    }

    public String getToolName() {
        return this.toolName;
    }

    public void setToolName(String str) {
        this.toolName = str;
    }

    public String getPersonSignService() {
        return this.personSignService;
    }

    public void setPersonSignService(String str) {
        this.personSignService = str;
    }

    public String getPlatformCode() {
        return this.platformCode;
    }

    public void setPlatformCode(String str) {
        this.platformCode = str;
    }

    public String getToolCode() {
        return this.toolCode;
    }

    public void setToolCode(String str) {
        this.toolCode = str;
    }

    public List<CaBean> getSupportCa() {
        return this.supportCa;
    }

    public void setSupportCa(List<CaBean> list) {
        this.supportCa = list;
    }

    /**
     * Static nested holder, so it can be created without a PlatformToolBean instance. It repeats
     * platformCode alongside the CA name and type, logo download URL, certificate serial number
     * and algorithm type, each stored and returned unchanged.
     */
    public static class SupportCaBean {
        private String algorithmType;
        private String caLogoDownUrl;
        private String caOrgName;
        private String caOrgType;
        private String certSn;
        private String platformCode;

        public String getCaLogoDownUrl() {
            return this.caLogoDownUrl;
        }

        public void setCaLogoDownUrl(String str) {
            this.caLogoDownUrl = str;
        }

        public String getCaOrgName() {
            return this.caOrgName;
        }

        public void setCaOrgName(String str) {
            this.caOrgName = str;
        }

        public String getPlatformCode() {
            return this.platformCode;
        }

        public void setPlatformCode(String str) {
            this.platformCode = str;
        }

        public String getCaOrgType() {
            return this.caOrgType;
        }

        public void setCaOrgType(String str) {
            this.caOrgType = str;
        }

        public String getCertSn() {
            return this.certSn;
        }

        public void setCertSn(String str) {
            this.certSn = str;
        }

        public String getAlgorithmType() {
            return this.algorithmType;
        }

        public void setAlgorithmType(String str) {
            this.algorithmType = str;
        }
    }
}
