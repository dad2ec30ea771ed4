/*
 * Builds explicit intents for a target activity class and starts them, with optional extras,
 * launch flags, or a request code for a result. startActivity and startActivityWithBundle both go
 * through startActivityWithFlags.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityNavigator {

    public void startActivity(Context context, Class clazz) {
        startActivityWithFlags(context, clazz, null, 0);
    }

    public void startActivityWithBundle(Context context, Class clazz, Bundle bundle) {
        // Always adds FLAG_ACTIVITY_NEW_TASK, so this variant can also be started from a context
        // that is not an activity.
        startActivityWithFlags(context, clazz, bundle, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public void startActivityWithFlags(Context context, Class clazz, Bundle bundle, int flags) {
        Intent intent = new Intent(context, clazz);
        // A flags value of 0 leaves the intent's flags untouched, which is how startActivity
        // launches with none.
        if (flags != 0) {
            intent.setFlags(flags);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public void startActivityForResultWithBundle(Activity activity, Class clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity.getApplicationContext(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
