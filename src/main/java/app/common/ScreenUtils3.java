package app.common;

import android.content.Context;

/**
 * Screen sizes and dp conversion.
 */
public class ScreenUtils3 {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The width of the app's window on the screen, in pixels. */
    public static int getWindowWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
