/*
 * Plain data holder for one user's profile, identity-verification, contact, region, education and
 * token values, plus an error code and message slot. Every field except the join-unit flag is a
 * String that getters return and setters overwrite as given, with no parsing, trimming or
 * validation, so unset fields read as null and the flag reads as false. Five fields (oauthToken,
 * identityType, phoneBindingStatus, errCode, message) are public as well as having accessors, so
 * they can be changed without passing through a setter.
 */
package com.calledex.agency.common.contract;

/**
 * 描    述：用户信息
 */

public class UserInfo {

    /**
     * Public and also exposed through getOauthToken and setOauthToken; both routes read and write
     * the same field, so there is no single place to intercept changes.
     */
    public String oauthToken;

    private String realName;
    private String idNumber;
    private String accessToken;

    public String identityType;
    private String certificationStatus;
    /**
     * Held as text rather than a boolean, so callers must compare against whatever string values
     * the data uses; null means it was never set.
     */
    private String isHavePinCode;


    private String telephoneNum;
    private String email;

    private String userId;
    private String deviceName;
    private String headPortraitUrl;
    private String faceIdentification;
    private String networkIdCard;
    private String regionCode;
    private String regionName;
    private String areaCode;
    private String academicDegree;
    /**
     * Both dates are kept as unparsed strings and no format is enforced here, so any ordering or
     * expiry check needs the caller to parse them first.
     */
    private String effectDate;
    private String termOfValidity;
    private String education;
    public String phoneBindingStatus;

    /**
     * The error code and message live on the same object as the profile fields and are public like
     * oauthToken.
     */
    public String errCode;
    public String message;


    private String uploadIdCard;
    private String personalTransactionCode;

    private String auditOpinion;

    /**
     * Primitive, so it defaults to false rather than null when never set. Its accessors are
     * isJoinUnit and setJoinUnit, which under JavaBeans naming describe a property called
     * joinUnit, not isJoinUnit.
     */
    private boolean isJoinUnit;


    public String getAcademicDegree() {
        return academicDegree;
    }

    /**
     * Returns whatever was last set, or null if nothing was.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public String getCertificationStatus() {
        return certificationStatus;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getEducation() {
        return education;
    }

    public String getEffectDate() {
        return effectDate;
    }

    public String getEmail() {
        return email;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getFaceIdentification() {
        return faceIdentification;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIdentityType() {
        return identityType;
    }

    public String getIsHavePinCode() {
        return isHavePinCode;
    }

    public String getMessage() {
        return message;
    }

    public String getNetworkIdCard() {
        return networkIdCard;
    }

    public String getOauthToken() {
        return oauthToken;
    }

    public String getPersonalTransactionCode() {
        return personalTransactionCode;
    }

    public String getPhoneBindingStatus() {
        return phoneBindingStatus;
    }

    public String getRealName() {
        return realName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getTelephoneNum() {
        return telephoneNum;
    }

    public String getTermOfValidity() {
        return termOfValidity;
    }

    public String getUploadIdCard() {
        return uploadIdCard;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isJoinUnit() {
        return isJoinUnit;
    }

    public void setAcademicDegree(String academicDegree) {
        this.academicDegree = academicDegree;
    }

    /**
     * Stored as given with no emptiness check, so passing null clears the access token.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public void setCertificationStatus(String certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setEffectDate(String effectDate) {
        this.effectDate = effectDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setFaceIdentification(String faceIdentification) {
        this.faceIdentification = faceIdentification;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public void setIsHavePinCode(String isHavePinCode) {
        this.isHavePinCode = isHavePinCode;
    }

    public void setJoinUnit(boolean joinUnit) {
        isJoinUnit = joinUnit;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNetworkIdCard(String networkIdCard) {
        this.networkIdCard = networkIdCard;
    }

    public void setOauthToken(String oauthToken) {
        this.oauthToken = oauthToken;
    }

    public void setPersonalTransactionCode(String personalTransactionCode) {
        this.personalTransactionCode = personalTransactionCode;
    }

    public void setPhoneBindingStatus(String phoneBindingStatus) {
        this.phoneBindingStatus = phoneBindingStatus;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setTelephoneNum(String telephoneNum) {
        this.telephoneNum = telephoneNum;
    }

    public void setTermOfValidity(String termOfValidity) {
        this.termOfValidity = termOfValidity;
    }

    public void setUploadIdCard(String uploadIdCard) {
        this.uploadIdCard = uploadIdCard;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
