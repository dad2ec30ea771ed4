package com.calledex.agency.common.bean;

import java.io.Serializable;

/**
 * An activation code looked up before it is redeemed: the account type it credits ("00" a unit's
 * account, "01" a personal one, "02" either), its amount and deadline.
 */
public class KeyBean implements Serializable {
    public String payAccountType;
    public String accountTypeDesc;
    public String amount;
    public String activationDeadline;
    public String orgId;
    public String orgName;

    public boolean isUnit() {
        return "00".equals(payAccountType);
    }

    public boolean isForAll() {
        return "02".equals(payAccountType);
    }
}
