/*
 * Receives WeChat callbacks for the login flow. The SDK handle is created with the app id from
 * resources and handed each incoming intent, and onResp republishes the result on the default
 * EventBus as a WeChatAuthEvent before closing the screen.
 */
package com.calledex.agency.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

import com.calledex.agency.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.user.event.WeChatAuthEvent;

/**
 * @Business :微信登录回调页
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this,getResources().getString(R.string.wxappid));
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery while the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {}

    /**
     * 微信返回的结果码
     * @param baseResp
     */
    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp != null) {
            // Every non-null response is cast to SendAuth.Resp, and its code is sent along with
            // the error code. The activity finishes even when the response is null.
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            String code = resp.code;
            EventBus.getDefault().post(new WeChatAuthEvent(baseResp.errCode,code));
        }

        finish();
    }

}
