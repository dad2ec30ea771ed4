package com.calledex.agency.organization.bean;

/**
 * The answer of a submission checked by OCR: whether it went to manual review, and the message.
 */
public class OcrStatusBean {

    public String manualServiceStatus;
    public String message;
}
