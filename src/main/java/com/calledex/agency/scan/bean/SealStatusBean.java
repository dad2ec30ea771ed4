package com.calledex.agency.scan.bean;

/**
 * Whether the chosen identity has a seal usable on the platform ("01" = has one).
 */
public class SealStatusBean {
    private String existStatus;

    public String getExistStatus() {
        return existStatus;
    }
}
