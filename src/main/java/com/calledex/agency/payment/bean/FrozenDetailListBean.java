/*
 * Carries, for each frozen amount, the CA org's name and logo, the fee, the period from createDate
 * to endDate, the frozen and refunded amounts, a refund note and the status flag. All values are
 * strings kept as received and read only through getters.
 */
package com.calledex.agency.payment.bean;

import java.io.Serializable;

/**
 * An amount frozen for a certificate's management fee; validStatus "01" while it is still held.
 */
public class FrozenDetailListBean implements Serializable {
    private String caOrgName;
    private String caLogoDownUrl;
    private String caManagementFee;
    private String createDate;
    private String endDate;
    private String frozenBalance;
    private String refundBalance;
    private String refundExplain;
    /**
     * Kept as a string code; the bean itself does not interpret it.
     */
    private String validStatus;

    public String getCaOrgName() {
        return caOrgName;
    }

    public String getCaLogoDownUrl() {
        return caLogoDownUrl;
    }

    public String getCaManagementFee() {
        return caManagementFee;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFrozenBalance() {
        return frozenBalance;
    }

    public String getRefundBalance() {
        return refundBalance;
    }

    public String getRefundExplain() {
        return refundExplain;
    }

    public String getValidStatus() {
        return validStatus;
    }
}
