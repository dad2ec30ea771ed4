/*
 * Carries one organisation count as an int that defaults to 0 until set.
 */
package com.calledex.agency.main.bean;

public class OrgCountBean {
    private int orgCount;

    public int getOrgCount() {
        return orgCount;
    }

    public void setOrgCount(int orgCount) {
        this.orgCount = orgCount;
    }
}
