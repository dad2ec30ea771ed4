// Plain stand-in for Umeng one-key login (com.umeng.umverify.listener.UMTokenResultListener):
// hears the JSON result of an environment check or token request.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
