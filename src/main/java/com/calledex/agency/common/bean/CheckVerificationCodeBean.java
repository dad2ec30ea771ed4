package com.calledex.agency.common.bean;

/**
 * The server's verdict on a slider captcha: checkStatus "01" when the block was placed right, then
 * captchaSuccessId goes with the SMS request; freshCode "01" when a new puzzle must be fetched.
 */
public class CheckVerificationCodeBean {
    public String checkStatus;
    public String captchaSuccessId;
    public String freshCode;
}
