package com.calledex.agency.service.bean;

/**
 * Payment request a service page hands to the app's JS bridge (payAction): payMode "01" pays with
 * Alipay, any other with WeChat; orderNo is the order the payment SDK is given.
 */
public class ExtPaymentInfo {
    private String orderNo;
    private String payMode;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayMode() {
        return payMode;
    }
}
