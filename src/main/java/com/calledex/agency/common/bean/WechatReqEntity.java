package com.calledex.agency.common.bean;

/**
 * A WeChat pay request as the server signs it, handed to WeChat field by field.
 */
public class WechatReqEntity {
    public String noncestr;
    public String partnerid;
    public String prepayid;
    public String timestamp;
    public String sign;
}
