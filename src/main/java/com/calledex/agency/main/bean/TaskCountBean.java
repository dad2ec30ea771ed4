/*
 * Carries the count of waiting tasks; `MainPresenter` passes it to the view as a whole.
 */
package com.calledex.agency.main.bean;

public class TaskCountBean {
    private int waitTaskCount;

    public int getWaitTaskCount() {
        return waitTaskCount;
    }

    public void setWaitTaskCount(int waitTaskCount) {
        this.waitTaskCount = waitTaskCount;
    }
}
