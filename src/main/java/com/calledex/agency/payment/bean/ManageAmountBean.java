package com.calledex.agency.payment.bean;

import java.io.Serializable;

/**
 * The certificate management-fee notice shown on the recharge screen.
 */
public class ManageAmountBean implements Serializable {
    public String tips;
}
