package app.config;

import android.os.Build;

/**
 * Build-wide switches read by the photo and camera screens.
 */
public class AppConfig {

    /**
     * Android 10 and later keep picked files in the app's sandbox (scoped storage).
     */
    public static final boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    /**
     * Camera crops go to the app's own image folder rather than the shared gallery.
     */
    public static final boolean saveToGallery = false;
}
