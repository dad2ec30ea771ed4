package com.calledex.agency.update;

import android.app.Application;

import gc.b_2;

public class UpdateService {

    /**
     * Registers OKHttpUpdateHttpService as the HTTP service on the shared instance.
     */
    public static void init(Application application){
        b_2.a().e(false).g(new OKHttpUpdateHttpService(application)).d(application);
    }
}
