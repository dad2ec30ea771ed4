/*
 * Holds one invoice's details as public string fields, amounts and counts included, assigned
 * directly with no checks. It has every field of OpenedInvoiceBean, plus address, bank account and
 * name, telephone, and a minimum and maximum pay callback time.
 */
package com.calledex.agency.invoice_module.bean;

public class InvoiceDetailBean {

    public String address;
    public String bankAccount;
    public String bankInfo;
    public String bankName;
    public String contactInfo;
    public String createTime;
    public String downloadUrl;
    public String email;
    public String id;
    public String invoiceAmount;
    public String invoiceCode;
    public String invoiceNumber;
    public String invoiceTitle;
    public String invoiceType;
    public String mark;
    public String maxPayCallbackTime;
    public String minPayCallbackTime;
    public String orderCount;
    public String orderType;
    public String orgId;
    public String payUserType;
    public String responseXml;
    public String sendContent;
    public String taxNumber;
    public String telephoneNum;
    public String useStatus;
    public String userId;
}
