/*
 * Serializable holder of a user's identity verification details: names, id number, current and old
 * phone numbers, register, face and verify status, and an id card image url.
 */
package com.calledex.agency.user.bean;

import java.io.Serializable;

public class VerifyUserBean implements Serializable {

    private String modifyId;
    private String realName;
    private String idNumber;
    private String telephoneNum;
    private String oldTelephoneNum;
    private String registerStatus;
    private String faceIdentification;
    private String idCardFrontDownUrl;
    private String verifyStatus;

    /**
     * Plain read. The only fields this class writes itself are idNumber, realName and
     * idCardFrontDownUrl.
     */
    public String getFaceIdentification() {
        return faceIdentification;
    }

    /**
     * Copies only idCardFrontDownUrl from the given bean and leaves every other field of this one
     * as it was. A null bean throws NullPointerException.
     */
    public void setIdentityContent(VerifyUserBean bean){idCardFrontDownUrl=bean.getIdCardFrontDownUrl();}

    public String getIdCardFrontDownUrl() {
        return idCardFrontDownUrl;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getModifyId() {
        return modifyId;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getTelephoneNum() {
        return telephoneNum;
    }

    public String getOldTelephoneNum() {
        return oldTelephoneNum;
    }

    public String getRegisterStatus() {
        return registerStatus;
    }
}
