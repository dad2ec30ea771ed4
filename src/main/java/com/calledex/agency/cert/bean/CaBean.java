/*
 * Holds one certificate entry in public mutable fields that callers read and write directly.
 * compareTo gives a sort order: validStatus "01" first, then entries with a non-empty endDate,
 * then installed ones. equals and hashCode look only at caOrgType and algorithmType.
 */
package com.calledex.agency.cert.bean;

import android.text.TextUtils;

import app.common.StringUtils;

import java.io.Serializable;
import java.util.Objects;

public class CaBean implements Serializable {

    public String id;
    public String platformCode;
    public String caType;
    public String caOrgType;
    public String caOrgName;
    public String caEffectiveStartDate;
    public String caEffectiveEndDate;
    public String caEffectiveDate;
    public String validStatus;
    public boolean isInstall;
    public String caApplyStatus;
    public String caApplyStatusDescription = "";
    public String caLogoDownUrl;
    public Object supportPlatformNum;
    public String authorizationStatus;
    public String endDate;
    public String startDate;
    public String flowType;
    public String caChangeStatus;
    public boolean isSelected;
    public String certSn;
    public String algorithmType;
    public String encCertSn;
    public int copKeyNum;
    public String signType;
    public String payStatus;

    public String startTime;
    public String endTime;
    public String hashType;

    public String orgType;


    public CaBean() {
    }

    /**
     * Sets only the org name and install flag; every other field keeps its default of null, false
     * or 0.
     */
    public CaBean(String name, boolean isCaInstall) {
        caOrgName = name;
        isInstall = isCaInstall;
    }

    public boolean certSnEmpty() {
        return StringUtils.isEmpty(certSn);
    }

    /**
     * The class does not implement Comparable, so callers apply this through their own comparator.
     * Checks run in order and the first difference decides. Example: both have validStatus "01"
     * and non-empty endDate, this one installed and the other not, so the result is -1. A null
     * validStatus counts as not "01". A null argument throws.
     */
    public int compareTo(CaBean mobileTab) {
        if ("01".equals(validStatus) && !"01".equals(mobileTab.validStatus)) {
            return -1;
        } else if (!"01".equals(validStatus) && "01".equals(mobileTab.validStatus)) {
            return 1;
        } else if (!TextUtils.isEmpty(endDate) && TextUtils.isEmpty(mobileTab.endDate)) {
            return -1;
        } else if (TextUtils.isEmpty(endDate) && !TextUtils.isEmpty(mobileTab.endDate)) {
            return 1;
        } else if (isInstall && !mobileTab.isInstall) {
            return -1;
        } else if (!isInstall && mobileTab.isInstall) {
            return 1;
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass test means a subclass instance never equals a plain CaBean.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        CaBean caBean = (CaBean) obj;

        // Two entries with different ids but the same caOrgType and algorithmType count as equal,
        // so sets and maps keep only one of them.
        return Objects.equals(caOrgType, caBean.caOrgType) && Objects.equals(algorithmType, caBean.algorithmType);
    }

    public String getCaApplyStatusDescription() {
        if (StringUtils.isEmpty(caApplyStatus)) {
            return "";
        }

        String caApplyStatus;

        switch (this.caApplyStatus) {
            case "01":
                caApplyStatus = "";
                break;
            case "02":
                caApplyStatus = "";
                break;
            case "03":
                caApplyStatus = "";
                break;
            case "00":
            default:
                caApplyStatus = "";
                break;
        }

        return caApplyStatus;
    }

    public String getIdentCode() {
        return StringUtils.isEqual(orgType, "01") ? "" : "";
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals. If equals changes, change this too.
        return Objects.hash(caOrgType, algorithmType);
    }

    public boolean isInstall() {
        return isInstall;
    }

    /**
     * True only when caType is exactly "01".
     */
    public boolean isPerson() {
        return StringUtils.isEqual("01", caType);
    }

    public void setInstall(boolean install) {
        isInstall = install;
    }
}
