package com.calledex.agency.payment.bean;

import java.io.Serializable;

/**
 * A recharge order's payment status: "01" paid.
 */
public class PayStatusBean implements Serializable {
    private String paymentStatus;

    public String getPaymentStatus() {
        return paymentStatus;
    }
}
