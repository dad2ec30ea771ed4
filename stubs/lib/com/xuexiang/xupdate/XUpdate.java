// Stand-in for XUpdate (com.xuexiang.xupdate.XUpdate), which no registry serves: the app-wide
// update settings (the HTTP service, Wi-Fi only, the failure listener) and the builder of an
// update check.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

public class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();
    Application application;
    IUpdateHttpService httpService;
    boolean wifiOnly;
    private OnUpdateFailureListener failureListener;

    public static XUpdate get() {
        return INSTANCE;
    }

    /**
     * The context argument is ignored in this stub, unlike XUpdate, whose builder keeps it to show
     * the update prompt.
     */
    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder();
    }

    public XUpdate isWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService httpService) {
        this.httpService = httpService;
        return this;
    }

    public void init(Application application) {
        this.application = application;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener failureListener) {
        this.failureListener = failureListener;
        return this;
    }

    void onUpdateError(UpdateError error) {
        if (failureListener != null) {
            failureListener.onFailure(error);
        }
    }
}
