/*
 * Records one seal-signing event as public Serializable fields: who signed and their portrait,
 * start and end times, the seal's image, id, type and platform, and the operation performed.
 */
package com.calledex.agency.seal.bean;

import java.io.Serializable;

public class SealRecordBean implements Serializable {
    public String userName;//签署人
    public String userId;
    public String headPortraitUrl;
    public String signStartTime;//签署时间
    public String signEndTime;
    public String sealImageUrl;
    public String id;
    public String personName;
    public String orgId;
    public String orgName;
    public String platformName;//印章管理平台
    public String platformCode;
    public String sealId;//印章编号
    public String sealType;
    public String sealTypeDesc;//印章名称
    public String createTime;
    public String operation;
    public String operationType;
}
