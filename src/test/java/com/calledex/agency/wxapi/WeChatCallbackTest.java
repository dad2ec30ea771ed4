/*
 * Builds the sign-in answer WeChat would return, delivers it to WXEntryActivity through the
 * OpenSDK's MMessageActV2, then runs the activity that send started and checks what the callback
 * does next.
 */
package com.calledex.agency.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.calledex.agency.ScreenTestBase;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** WeChat's answer to a sign-in request reaches the login screen through the callback screen. */
@RunWith(RobolectricTestRunner.class)
public class WeChatCallbackTest extends ScreenTestBase {

    @Test
    public void authAnswerSignsInThroughTheLoginScreen() throws Exception {
        open("/user/LoginActivity");
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-code-1";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The OpenSDK's handleIntent checks for this key and value before it reads the answer.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(app, args);

        Activity callback = start(shadowOf(app).getNextStartedActivity());
        assertTrue(callback.isFinishing());
        // For a WeChat account bound to no user, the backend's wechatSignIn answers
        // phoneBindingStatus "00" with an oauthToken, so the phone-binding screen is expected
        // next.
        assertEquals("com.calledex.agency.user.mvp.view.activity.BindPhoneActivity", nextStarted());
    }
}
