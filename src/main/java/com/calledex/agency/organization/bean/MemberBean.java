package com.calledex.agency.organization.bean;

/**
 * A person in a member or contact list: name, the letter its index groups it under, and either a
 * contact's phone (imgUrl) and photo (headerUrl) or an org member's avatar (imgUrl) and userId.
 */
public class MemberBean {

    public String imgUrl;
    public String userName;
    public String headerUrl;
    public String belongLetter;
    public int type;
    public String userId;

    public MemberBean(String imgUrl, String userName, String headerUrl) {
        this.imgUrl = imgUrl;
        this.userName = userName;
        this.headerUrl = headerUrl;
    }

    public MemberBean(String imgUrl, String userName, String headerUrl, String belongLetter, int type, String userId) {
        this(imgUrl, userName, headerUrl);
        this.belongLetter = belongLetter;
        this.type = type;
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }
}
