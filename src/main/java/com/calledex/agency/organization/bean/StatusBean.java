package com.calledex.agency.organization.bean;

/**
 * A status answer: its code and the server's message for it.
 */
public class StatusBean {

    public String status;
    public String message;
}
