/*
 * Wraps the server's list of notices, each with an id, a title and content, and exposes them
 * through getters only. getSmsInfoData returns the stored list itself, or null if it was never
 * set.
 */
package com.calledex.agency.main.bean;

import java.util.List;

/**
 * The organisation-name-change notices not yet read by the user.
 */
public class SmsMessageBean {
    private List<SmsInfoDataBean> smsInfoData;

    public List<SmsInfoDataBean> getSmsInfoData() {
        return smsInfoData;
    }

    public static class SmsInfoDataBean {
        private String smsInfoId;
        private String msgTitle;
        private String msgContent;

        public String getSmsInfoId() {
            return smsInfoId;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public String getMsgContent() {
            return msgContent;
        }
    }
}
