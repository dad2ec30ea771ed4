package com.calledex.agency.common.bean;

/**
 * Whether a certificate may be issued now: status "01" when it may, else tips says why not.
 */
public class CheckIssueCaBean {
    public String status;
    public String tips;
}
