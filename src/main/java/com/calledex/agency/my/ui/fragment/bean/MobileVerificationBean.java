/*
 * Carries a single mobileVerifyId string, the result type of
 * PhoneVerificationModel.verifyOldPhone.
 */
package com.calledex.agency.my.ui.fragment.bean;

public class MobileVerificationBean {
    private String mobileVerifyId;

    public String getMobileVerifyId() {
        return mobileVerifyId;
    }

    public void setMobileVerifyId(String mobileVerifyId) {
        this.mobileVerifyId = mobileVerifyId;
    }
}
