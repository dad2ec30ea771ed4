package com.calledex.agency.common.bean.event;

/**
 * EventBus event: WeChat's answer to a share; code 0 is success.
 */
public class ShareResultEvent {
    private int code;

    public ShareResultEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
