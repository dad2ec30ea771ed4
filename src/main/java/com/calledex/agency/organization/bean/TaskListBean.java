/*
 * Plain serializable holder for one task row, filled into public fields and delivered by
 * ExamineRecordModel.getTaskPage inside an HttpResult list, with a nested list of attribute
 * entries.
 */
package com.calledex.agency.organization.bean;

import java.io.Serializable;
import java.util.List;

public class TaskListBean implements Serializable {

    public String id;
    public String waitTaskId;
    public String taskTitle;
    public String bizId;
    public String taskType;
    public String auditStatus;
    public String auditOpinion;
    public String createTime;
    public String applyId;
    /**
     * Each entry holds a waitId and a name, index and value string for one attribute.
     */
    public List<TswaitReadyTaskVoListBean> taskAttributeList;

    public static class TswaitReadyTaskVoListBean {
        public String waitId;
        public String bizAttribute;
        public String bizIndex;
        public String bizAttributeValue;
    }
}
