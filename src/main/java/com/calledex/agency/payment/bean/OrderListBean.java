package com.calledex.agency.payment.bean;

import com.calledex.agency.invoice_module.bean.NotOpenInvoiceBean;

import java.io.Serializable;
import java.util.List;

/**
 * One recharge or consumption order in a month-grouped list; amount is the month's total shown in
 * its header, isMonthFirst "01" marks the first order of a month.
 */
public class OrderListBean implements Serializable {
    private String amount;
    private String payAmount;
    private String caOrgNames;
    private String createTime;
    private String isMonthFirst;
    private String month;
    private String year;
    private String mark;
    private String orderHeadPortrait;
    private String orderTitle;
    private String payMode;
    private String platformLogoUrl;
    private String userName;
    private List<NotOpenInvoiceBean.PayDetailListBean> payDetailList;

    public String getAmount() {
        return amount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getCaOrgNames() {
        return caOrgNames;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIsMonthFirst() {
        return isMonthFirst;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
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

    public List<NotOpenInvoiceBean.PayDetailListBean> getPayDetailList() {
        return payDetailList;
    }
}
