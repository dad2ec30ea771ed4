package com.calledex.agency.push;

/**
 * The extras of a push message: the scene type picks what a click opens; content is a page url
 * (scene "01") or an action code (scene "02").
 */
public class PushBean {
    private String scene_type;
    private String content;
    private String title;
    private String org_id;
    private String platform_code;

    public String getScene_type() {
        return scene_type;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getOrg_id() {
        return org_id;
    }

    public String getPlatform_code() {
        return platform_code;
    }
}
