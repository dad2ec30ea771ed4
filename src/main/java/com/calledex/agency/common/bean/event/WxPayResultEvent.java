package com.calledex.agency.common.bean.event;

/**
 * EventBus event: WeChat's answer to a payment (posted by WXPayEntryActivity); isSuccess when the
 * SDK's code is ERR_OK, mWxCode the SDK's code.
 */
public class WxPayResultEvent {
    public boolean isSuccess;
    public int mWxCode;

    public WxPayResultEvent(boolean isSuccess, int mWxCode) {
        this.isSuccess = isSuccess;
        this.mWxCode = mWxCode;
    }
}
