/*
 * Holds a redeemed code's number, type, amount, time and who redeemed it; isOrg tells organisation
 * redemptions from personal ones.
 */
package com.calledex.agency.payment.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One redeemed activation code.
 */
public class ActivationRecodeBean implements Serializable {
    public String cardNo;
    public String accountTypeDesc;
    public String amount;
    public String createTime;
    public String orgName;
    public String realName;

    /**
     * Redeemed into an organisation's account.
     */
    public boolean isOrg() {
        // TextUtils.isEmpty treats null and "" alike, so either one makes this false.
        return !TextUtils.isEmpty(orgName);
    }
}
