/*
 * Holds one order's details as public strings. It has the same payment and platform fields as
 * NotOpenInvoiceBean but lacks its amount, month, year, otherAmount, actualPayAmount and selection
 * flag.
 */
package com.calledex.agency.invoice_module.bean;

import java.io.Serializable;
import java.util.List;

public class OrderInfoBean implements Serializable {

    public String caOrgNames;
    public String createTime;
    public String invoiceStatus;
    public String mark;
    public String orderId;
    public String orderTitle;
    public String orgId;
    public String payAmount;
    public String payMode;
    public String payType;
    public String platformCode;
    public String platformLogoUrl;
    public String realName;
    public String thirdSerialNumber;
    public String transNumber;
    public String userId;
    public List<NotOpenInvoiceBean.PayDetailListBean> payDetailList;

    /**
     * Returns the stored list itself, so a caller's changes show up in this order.
     */
    public List<NotOpenInvoiceBean.PayDetailListBean> getPayDetailList() {
        return this.payDetailList;
    }
}
