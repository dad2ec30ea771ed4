package com.calledex.agency.common.bean;

/**
 * An advertisement of the home banner or the home pop-up. pageSkipping says what a tap does: "01"
 * opens pageLink as a web page, "02" hands pageLink (a jump code), org_id and platform_code to the
 * public service; anything else does nothing.
 */
public class AdvertisingBean {
    private String id;
    private String title;
    private String pictureUrl;
    private String pageSkipping;
    private String pageLink;
    private String org_id;
    private String platform_code;

    public AdvertisingBean(String pageSkipping, String pictureUrl) {
        this.pageSkipping = pageSkipping;
        this.pictureUrl = pictureUrl;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPageSkipping() {
        return pageSkipping;
    }

    public String getPageLink() {
        return pageLink;
    }

    public String getOrg_id() {
        return org_id;
    }

    public String getPlatform_code() {
        return platform_code;
    }
}
