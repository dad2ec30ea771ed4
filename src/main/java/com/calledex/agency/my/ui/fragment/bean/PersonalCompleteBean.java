/*
 * Groups a user's account and profile values as public fields read and written directly, with no
 * accessors. Every field is a String, including flag-like ones such as isHavePinCode and
 * userInfoIntact, and stays null until set.
 */
package com.calledex.agency.my.ui.fragment.bean;

/**
 * @Description: 完善用户信息
 */
public class PersonalCompleteBean {

    public String accessToken;
    public String certificationStatus;
    public String headPortraitUrl;
    public String idNumber;
    public String isHavePinCode;
    public String realName;
    public String userInfoIntact;
    public String userId;

    public String email;
    public String education;
    public String faceIdentification;
    public String academicDegree;
    public String termOfValidity;
    public String effectDate;
    public String uploadIdCard;
    public String networkIdCard;

    public String telephoneNum;

}
