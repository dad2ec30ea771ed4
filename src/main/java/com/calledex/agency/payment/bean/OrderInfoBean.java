package com.calledex.agency.payment.bean;

import java.io.Serializable;

/**
 * A recharge order just created: the order number handed to the pay SDK and the trade number its
 * status is asked by.
 */
public class OrderInfoBean implements Serializable {
    private String orderNo;
    private String outTradeNo;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }
}
