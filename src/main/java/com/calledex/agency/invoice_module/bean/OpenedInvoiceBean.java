/*
 * Holds one issued invoice as public string fields, amounts and counts included. It is
 * Serializable, and its fields are a subset of InvoiceDetailBean's, lacking address, bank account
 * and name, telephone and the pay callback times.
 */
package com.calledex.agency.invoice_module.bean;

import java.io.Serializable;

public class OpenedInvoiceBean implements Serializable {

    public String bankInfo;
    public String useStatus;
    public String contactInfo;
    public String createTime;
    public String downloadUrl;
    public String invoiceNumber;
    public String mark;
    public String invoiceType;
    public String invoiceAmount;
    public String taxNumber;
    public String payUserType;
    public String orgId;
    public String orderType;
    public String sendContent;
    public String id;
    public String invoiceCode;
    public String orderCount;
    public String responseXml;
    public String userId;
    public String email;
    public String invoiceTitle;
}
