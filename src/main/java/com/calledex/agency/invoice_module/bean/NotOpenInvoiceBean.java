/*
 * Describes one order that can still be invoiced: payment, platform and invoice-status fields as
 * strings, plus a per-balance breakdown of the payment in PayDetailListBean. It implements
 * Serializable, and OrderInfoBean reuses the nested type for its own breakdown.
 */
package com.calledex.agency.invoice_module.bean;

import java.io.Serializable;
import java.util.List;

public class NotOpenInvoiceBean implements Serializable {

    public String actualPayAmount;
    /**
     * amount, isMonthFirst, month, year and the detail list are private and reached only through
     * their getters and setters, unlike the public fields around them.
     */
    private String amount;
    public String caOrgNames;
    public String createTime;
    public String invoiceStatus;
    private String isMonthFirst;
    public String mark;
    private String month;
    public String orderId;
    public String orderTitle;
    public String orgId;
    public String otherAmount;
    public String payAmount;
    public String payMode;
    public String payType;
    public String platformCode;
    public String platformLogoUrl;
    public String realName;
    public String thirdSerialNumber;
    public String transNumber;
    public String userId;
    private String year;

    /**
     * Its elements are Serializable, so the list serializes with the order as long as the List
     * implementation itself does.
     */
    private List<PayDetailListBean> payDetailList;
    /**
     * This mutable flag starts false. It is not transient, so its current value goes along when
     * the object is serialized.
     */
    public boolean isCheck = false;

    public String getAmount() {
        return amount;
    }

    public String getIsMonthFirst() {
        return isMonthFirst;
    }

    public String getMonth() {
        return month;
    }

    public List<PayDetailListBean> getPayDetailList() {
        return payDetailList;
    }

    public String getYear() {
        return year;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setIsMonthFirst(String isMonthFirst) {
        this.isMonthFirst = isMonthFirst;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setPayDetailList(List<PayDetailListBean> payDetailList) {
        this.payDetailList = payDetailList;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public static class PayDetailListBean implements Serializable {

        private String balanceType;
        private String balanceTypeDesc;
        /**
         * Unlike the string amounts in the outer class, this amount is a double, so it can carry
         * binary rounding error.
         */
        private double payAmount;

        public String getBalanceType() {
            return balanceType;
        }

        public String getBalanceTypeDesc() {
            return balanceTypeDesc;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public void setBalanceType(String balanceType) {
            this.balanceType = balanceType;
        }

        public void setBalanceTypeDesc(String balanceTypeDesc) {
            this.balanceTypeDesc = balanceTypeDesc;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }
    }
}
