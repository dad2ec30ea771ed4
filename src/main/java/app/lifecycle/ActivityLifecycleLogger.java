/*
 * Logs activity create, resume, pause and destroy events through XLog at verbose level, tagging
 * each entry by event and recording the activity's class name. Stopped and save-state events are
 * ignored. The class is abstract and does not implement onActivityStarted, so a subclass must
 * supply that method before it can be instantiated.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.elvishew.xlog.XLog;

public abstract class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Uses the fully qualified class name, so activities with the same simple name in
        // different packages stay apart in the log.
        XLog.tag("页面创建").v(activity.getClass().getName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        XLog.tag("OnResumed方法被调用").v(activity.getClass().getName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        XLog.tag("OnPaused方法被调用").v(activity.getClass().getName());
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        XLog.tag("页面销毁").v(activity.getClass().getName());
    }
}
