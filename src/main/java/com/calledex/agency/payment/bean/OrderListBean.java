package com.calledex.agency.payment.bean;

import com.calledex.agency.invoice_module.bean.NotOpenInvoiceBean;

/**
 * One recharge or consumption order in a month-grouped list; amount is the month's total shown in
 * its header, isMonthFirst "01" marks the first order of a month. The order fields are those of the
 * uninvoiced orders' list, plus who placed it.
 */
public class OrderListBean extends NotOpenInvoiceBean {
    private String orderHeadPortrait;
    private String userName;

    public String getPayAmount() {
        return payAmount;
    }

    public String getCaOrgNames() {
        return caOrgNames;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMark() {
        return mark;
    }

    public String getOrderHeadPortrait() {
        return orderHeadPortrait;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public String getPayMode() {
        return payMode;
    }

    public String getPlatformLogoUrl() {
        return platformLogoUrl;
    }

    public String getUserName() {
        return userName;
    }
}
