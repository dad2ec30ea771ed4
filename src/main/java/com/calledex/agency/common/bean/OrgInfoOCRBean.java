package com.calledex.agency.common.bean;

/**
 * The answer of an org file upload checked by OCR: whether it went to manual review, and the
 * message.
 */
public class OrgInfoOCRBean {

    public String manualServiceStatus;
    public String message;
}
