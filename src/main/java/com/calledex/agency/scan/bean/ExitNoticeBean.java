package com.calledex.agency.scan.bean;

/**
 * Why continuous signing ended: its type and the reason shown to the user.
 */
public class ExitNoticeBean {
    private String exitType;
    private String exitReason;

    public String getExitType() {
        return exitType;
    }

    public String getExitReason() {
        return exitReason;
    }
}
