package com.calledex.agency.update;

import android.app.Application;

import com.xuexiang.xupdate.XUpdate;

public class UpdateService {

    /**
     * Configures the global XUpdate once: checks run on any network and HTTP goes through
     * OKHttpUpdateHttpService.
     */
    public static void init(Application application){
        XUpdate.get().isWifiOnly(false).setIUpdateHttpService(new OKHttpUpdateHttpService(application)).init(application);
    }
}
