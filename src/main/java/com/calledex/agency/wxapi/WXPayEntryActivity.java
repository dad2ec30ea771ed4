/*
 * Receives WeChat payment callbacks. onCreate builds the SDK handle and passes it the launching
 * intent, onNewIntent repeats that for later deliveries, and onResp turns a pay response into a
 * WxPayResultEvent on the default EventBus.
 */
package com.calledex.agency.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

import com.calledex.agency.common.bean.event.WxPayResultEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @Business:微信支付回调页
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Exceptions thrown while creating the handle or handling the first intent are caught and
        // printed, and onCreate still completes.
        try {
            api = WXAPIFactory.createWXAPI(this,
                    "YOUR_WECHAT_APP_ID", false);
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * 微信返回的是一个错误码
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
         // The event carries a success flag that is true only for ERR_OK, plus the raw code. Only
         // pay responses close the activity, and responses of other types leave it open.
         EventBus.getDefault().post(new WxPayResultEvent(resp.errCode==BaseResp.ErrCode.ERR_OK?true:false,resp.errCode));
         finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }


}
