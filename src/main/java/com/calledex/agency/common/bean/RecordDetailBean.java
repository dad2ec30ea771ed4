package com.calledex.agency.common.bean;

/**
 * One operation record of a user: what was done (operationName), on which platform, and when.
 */
public class RecordDetailBean implements java.io.Serializable {

    public String recordId;
    public String platformName;
    public String operationName;
    public String operationTime;
}
