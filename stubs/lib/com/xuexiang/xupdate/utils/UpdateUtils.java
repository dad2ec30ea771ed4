// Stand-in for XUpdate (com.xuexiang.xupdate.utils.UpdateUtils), which no registry serves: the
// version the user chose to ignore, kept in the app's preferences.
package com.xuexiang.xupdate.utils;

import android.content.Context;

public class UpdateUtils {
    private static final String PREFS = "xupdate_prefs";
    private static final String KEY_IGNORE_VERSION = "ignore_version";

    public static void saveIgnoreVersion(Context context, String versionName) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_IGNORE_VERSION, versionName).apply();
    }

    public static boolean isIgnoreVersion(Context context, String versionName) {
        return versionName != null && versionName.equals(context.getSharedPreferences(PREFS,
                Context.MODE_PRIVATE).getString(KEY_IGNORE_VERSION, null));
    }
}
