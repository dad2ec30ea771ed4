/*
 * Gathers the fields of a seal authorization record and its listing filters in one Serializable
 * class of public fields: applicant and organization identity, seal image and platform,
 * authorization and sign times, expiry, authorization and approval status, and paging.
 */
package com.calledex.agency.seal.bean;

import java.io.Serializable;

public class SignAuditBean implements Serializable {
    public String authorizeId;//授权id
    public String signType;//制作方式
    public String sealToOrgId;
    public String signTypeValue;
    public String expire;//是否过期
    public String sealImage;//印章图片
    public String field1;
    public String platformCode;//平台code
    public String dateQuery;//时间筛选
    public String sealUrl;//印章图片
    /**
     * The paging fields pageNo, page and pageSize are ints that default to 0 when not set.
     */
    public int pageNo;
    public int page;
    public String orgName;//单位名称
    public String authorizeStartTime;
    public String authorizeEndTime;
    public String headPortraitUrl;
    public String userId;
    public String sealAuthorizeApplyId;
    public String orgId;
    public String platformName;//归属平台
    public String legalCode;
    public String personName;//名称
    public String signStartTime;
    public String signEndTime;
    public String applyExplain;//申请说明
    public int pageSize;
    public String signTimeType;
    public String invalid;//授权状态
    public String auditStatus;//审批状态
    public String telephoneNum;
    public String idCard;
    public String realName; //真实姓名
}
