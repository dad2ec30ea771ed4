package com.calledex.agency.payment.bean;

import java.io.Serializable;

/**
 * One balance type of an account ("01" recharge, "02" activation code, "03" other) and its amount.
 */
public class AccountDetailListBean implements Serializable {
    private String balance;
    private String balanceType;
    private String balanceTypeName;

    public String getBalance() {
        return balance;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public String getBalanceTypeName() {
        return balanceTypeName;
    }
}
