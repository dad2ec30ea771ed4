/*
 * Carries three tender counts (today, this month and overall) as strings, so any arithmetic or
 * number formatting is left to the caller; setters store values unchanged, null included.
 */
package com.calledex.agency.connection.bean;

public class TenderInfoBean {
    private String monthCount;
    private String toDayCount;
    private String totalCount;

    public String getMonthCount() {
        return this.monthCount;
    }

    public void setMonthCount(String str) {
        this.monthCount = str;
    }

    public String getToDayCount() {
        return this.toDayCount;
    }

    public void setToDayCount(String str) {
        this.toDayCount = str;
    }

    public String getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(String str) {
        this.totalCount = str;
    }
}
