// Plain stand-in for Umeng one-key login (com.umeng.umverify.UMVerifyHelper), a carrier sign-in
// service no registry serves. It can't reach a carrier, so the environment check and every token
// request fail, the way the real service reports an unusable environment (code 600009, carrier
// unknown), and the app's own phone and SMS sign-in runs. No auth page is ever shown.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class UMVerifyHelper {
    private final UMTokenResultListener checkListener;
    private UMTokenResultListener authListener;

    private UMVerifyHelper(UMTokenResultListener checkListener) {
        this.checkListener = checkListener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setAuthSDKInfo(String secret) {
    }

    public void checkEnvAvailable(int type) {
        fail(checkListener);
    }

    public void getLoginToken(Context context, int timeout) {
        fail(authListener);
    }

    private static void fail(UMTokenResultListener listener) {
        if (listener == null) {
            return;
        }
        String result;
        try {
            result = new JSONObject().put("code", "600009")
                    .put("msg", "One-key sign-in is not available here").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onTokenFailed(result));
    }

    public void setAuthListener(UMTokenResultListener authListener) {
        this.authListener = authListener;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }

    public void addAuthRegistViewConfig(String id, UMAuthRegisterViewConfig config) {
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }
}
