package app.common;

import android.os.SystemClock;

/**
 * Tells a repeated tap (within half a second of the last one) from a new one.
 */
public class ClickFilter {

    private static long lastClick = -1000;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < 500;
        lastClick = now;
        return fast;
    }
}
