package com.calledex.agency.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.lifecycle.ActivityLifecycleLogger;

import java.lang.ref.WeakReference;

/**
 * The app's Application base: the instance and the activity last started are at hand for code
 * without a context, and each screen's lifecycle is logged. Work that may only run once the user
 * has agreed to the privacy terms goes in d(), run by initAfterAgreement.
 */
public abstract class BaseApplication extends Application {

    private static BaseApplication instance;

    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleLogger() {
            @Override
            public void onActivityStarted(Activity activity) {
                currentActivity = new WeakReference<>(activity);
            }
        });
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public void initAfterAgreement() {
        d();
    }

    /**
     * Set-up that needs the user's agreement.
     */
    public abstract void d();
}
