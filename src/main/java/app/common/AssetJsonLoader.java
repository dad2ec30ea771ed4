package app.common;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own version, as the sign-in requests send it.
 */
public class AssetJsonLoader {

    public static String load(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
