/*
 * Holds one message row. readType is the only field with a setter, so a screen can mark a message
 * read locally, e.g. setReadType("01"), without fetching it again. Serializable lets the message
 * travel between screens.
 */
package com.calledex.agency.common.contract;

import java.io.Serializable;

/**
 * A message of the user's message list. readType "01" = read; jumpType is the native jump code
 * the message opens.
 */
public class MessageBean implements Serializable {
    private String msgId;
    private String msgTitle;
    private String msgContent;
    private String createTime;
    private String readType;
    private String msgType;
    /**
     * jumpType goes with orgId and platformCode, which carry the context the opened screen needs.
     */
    private String jumpType;
    private String orgId;
    private String platformCode;

    public String getMsgId() {
        return msgId;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getReadType() {
        return readType;
    }

    public void setReadType(String readType) {
        this.readType = readType;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPlatformCode() {
        return platformCode;
    }
}
