package com.calledex.agency.payment.bean;

import java.io.Serializable;

/**
 * A way to pay: payMode "01" Alipay, "04" WeChat.
 */
public class PayModeBean implements Serializable {
    private String id;
    private String payMode;

    public String getId() {
        return id;
    }

    public String getPayMode() {
        return payMode;
    }
}
