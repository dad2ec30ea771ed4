// Plain stand-in for Aliyun's real-person face verification SDK
// (com.aliyun.aliyunface.api.ZIMFacade), a device and vendor service no registry serves. It opens
// no camera: verify reports the capture finished (code 1000), and the app then asks its own server
// for the verification's outcome.
package com.aliyun.aliyunface.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class ZIMFacade {
    private static final int CODE_FINISHED = 1000;

    ZIMFacade() {
    }

    /**
     * Nothing to install: this stand-in has no verification module.
     */
    public static void install(Context context) {
    }

    /**
     * The device's details, as JSON, that the server needs to start a verification.
     */
    public static String getMetaInfos(Context context) {
        try {
            String version;
            try {
                version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                version = "";
            }
            return new JSONObject().put("deviceType", "android").put("deviceModel", Build.MODEL)
                    .put("osVersion", Build.VERSION.RELEASE).put("appName", context.getPackageName())
                    .put("appVersion", version).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void verify(String certifyId, boolean useMsgBox, ZIMCallback callback) {
        ZIMResponse response = new ZIMResponse();
        response.code = CODE_FINISHED;
        new Handler(Looper.getMainLooper()).post(() -> callback.response(response));
    }
}
