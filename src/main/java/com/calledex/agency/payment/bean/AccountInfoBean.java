/*
 * Exposes an account's id and its balance, frozen balance, income and paid amounts as strings,
 * exactly as received. There are getters only and no parsing, so callers must format or convert
 * the values and handle null.
 */
package com.calledex.agency.payment.bean;

import java.io.Serializable;

/**
 * A payment account (personal or an organisation's): its id and balances.
 */
public class AccountInfoBean implements Serializable {
    private String accountId;
    private String balance;
    private String frozenBalance;
    private String accountIncome;
    private String accountPaid;

    public String getAccountId() {
        return accountId;
    }

    public String getBalance() {
        return balance;
    }

    public String getFrozenBalance() {
        return frozenBalance;
    }

    public String getAccountIncome() {
        return accountIncome;
    }

    public String getAccountPaid() {
        return accountPaid;
    }
}
