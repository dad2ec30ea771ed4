/*
 * Holds a verification result as an id, a status and a message, with plain getters and setters and
 * no checks. Unlike CaBean, it is not Serializable.
 */
package com.calledex.agency.cert.bean;

public class UserSecurityStatusBean {

    private String verifyId;
    private String message;
    private String verifyStatus;

    public String getMessage() {
        return message;
    }

    public String getVerifyId() {
        return verifyId;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setVerifyId(String verifyId) {
        this.verifyId = verifyId;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }
}
