package com.calledex.agency.organization.bean;

/**
 * The answer of an org registration checked by OCR: whether it went to manual review, and the
 * message.
 */
public class OCROrgRegisterBean {

    public String manualServiceStatus;
    public String message;
}
