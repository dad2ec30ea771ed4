/*
 * Holds one certificate operation record in public fields with no methods. field1, caAscriptionId,
 * page and pageSize are typed Object, so callers must check the runtime type before using them.
 */
package com.calledex.agency.cert.bean;

import java.io.Serializable;

public class CertRecordBean implements Serializable {

    /**
     * pageNo is a primitive and starts at 0, while the Object-typed page and pageSize start as
     * null.
     */
    public int pageNo;
    public String orgId;
    public String orgName;
    public String caOrgType;
    public String caOrgName;
    public String platformCode;
    public String platformName;
    public String operationType;
    public String operation;
    public String ip;
    public String realName;
    public Object field1;
    public String certSn;
    public String createTime;
    public String timeType;
    public String userId;
    public Object caAscriptionId;
    public Object page;
    public String algorithmType;
    public Object pageSize;
    public String startTime;
    public String endTime;
    public String platformDownUrl;
    public String personName;
}
