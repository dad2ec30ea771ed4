package com.calledex.agency.user.bean;

/**
 * Holds one social account entry as four strings (image, name, type and state), each read and
 * written through a plain getter and setter with no validation.
 */
public class ThirdBindListBean {
    private String socialImage;
    private String socialName;
    private String socialType;
    /**
     * State is text rather than a boolean, so any value is stored as given, and no code here
     * interprets it.
     */
    private String socialState;

    public String getSocialImage() {
        return socialImage;
    }

    public void setSocialImage(String socialImage) {
        this.socialImage = socialImage;
    }

    public String getSocialName() {
        return socialName;
    }

    public void setSocialName(String socialName) {
        this.socialName = socialName;
    }

    public String getSocialType() {
        return socialType;
    }

    public void setSocialType(String socialType) {
        this.socialType = socialType;
    }

    public String getSocialState() {
        return socialState;
    }

    public void setSocialState(String socialState) {
        this.socialState = socialState;
    }
}
