package com.calledex.agency.common.bean;

import com.calledex.agency.organization.bean.TaskListBean;

/**
 * An application (to join an organisation, or to use one of its certificates) with its review
 * task: the task's title, status and attributes come from TaskListBean.
 */
public class ApplyOrgRecordBean extends TaskListBean {
    public String title;
    public String applyTime;
    public String applyReason;
    public String caOrgName;
    public String authDateRange;
    public String expectTimes;
    public String auditTime;
    public String auditUserName;
}
