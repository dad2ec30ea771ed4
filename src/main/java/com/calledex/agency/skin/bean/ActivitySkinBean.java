/*
 * Holds one skin activity record as plain strings with getters and setters; no value is checked or
 * converted here.
 */
package com.calledex.agency.skin.bean;

public class ActivitySkinBean {

    private String id;
    private String activityName;
    private String activityType;
    /**
     * Raw resource text, passed through unparsed.
     */
    private String activityResource;
    /**
     * Kept as text rather than a boolean; any meaning of its values is decided by the code that
     * reads it.
     */
    private String active;
    /**
     * Raw configuration text, passed through unparsed.
     */
    private String activityConfig;
    /**
     * Start and end times are stored as text and never parsed or compared in this class.
     */
    private String startTime;
    private String endTime;

    public String getActive() {
        return active;
    }

    public String getActivityConfig() {
        return activityConfig;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityResource() {
        return activityResource;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setActivityConfig(String activityConfig) {
        this.activityConfig = activityConfig;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityResource(String activityResource) {
        this.activityResource = activityResource;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
