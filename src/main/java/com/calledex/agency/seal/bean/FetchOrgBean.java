/*
 * Carries an organization's registration, contact, banking and legal-representative details as
 * public String fields with no accessors.
 */
package com.calledex.agency.seal.bean;

public class FetchOrgBean {
    /**
     * Every field is a String, including registeredCapital, createTime and effectiveDate, so any
     * numeric or date handling happens outside this class.
     */
    public String auditStatus;
    public String orgId;
    public String orgName;
    public String orgCode;
    public String userId;
    public String linkTel;
    public String linkAddress;
    public String taxpayerType; //计税方式
    public String linkerName;//经办人
    public String certificationStatus;
    public String createUser;
    public String fileRelationId;
    public String orgType;
    public String bankName;//开户银行
    public String bankAccount;//银行账户
    public String registerType;
    public String registeredCapital;//注册资金
    public String createTime;//注册时间
    public String legalIdNumber;//法定代表人证件号码
    public String legalTelephoneNum;//法定代表人手机号码
    public String legalRealName;//法定代表人姓名
    public String isLegalIdCard;//证件类型
    public String idCard;
    public String id;
    public String isPerfection;
    public String effectiveDate;
}
