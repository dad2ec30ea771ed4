package app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.calledex.agency.common.base.BaseApplication;

import java.util.UUID;

/**
 * Identifiers and descriptions of this device and app, and ids of single submissions.
 */
public class SystemInfoUtils {

    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        return Settings.Secure.getString(BaseApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * The system's release, e.g. "Android 15".
     */
    public static String getSystemInfo() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The app's version name.
     */
    public static String getAppVersion() {
        return AssetJsonLoader.load(BaseApplication.getContext());
    }

    /**
     * The app's package and version, e.g. "com.calledex.agency 1.0".
     */
    public static String getAppInfo(Context context) {
        return context.getPackageName() + " " + AssetJsonLoader.load(context);
    }

    /**
     * A new id each call, telling one submission's files apart from another's.
     */
    public static String getUniqueId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Measures the view unconstrained, so its measured width and height are its wrapped size.
     */
    public static void measureView(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }
}
