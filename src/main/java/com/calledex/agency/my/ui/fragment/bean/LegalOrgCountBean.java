/*
 * Holds a message string, alterMsg, and an integer, legalOrgCount, through plain getters and
 * setters. legalOrgCount reads 0 until set.
 */
package com.calledex.agency.my.ui.fragment.bean;

public class LegalOrgCountBean {

    private String alterMsg;
    private int legalOrgCount;

    public String getAlterMsg() {
        return alterMsg;
    }

    public int getLegalOrgCount() {
        return legalOrgCount;
    }

    public void setAlterMsg(String alterMsg) {
        this.alterMsg = alterMsg;
    }

    public void setLegalOrgCount(int legalOrgCount) {
        this.legalOrgCount = legalOrgCount;
    }
}
