package app.util;

import android.content.Context;

/**
 * Converts density-independent sizes to pixels of the given context's screen.
 */
public class SizeUtils {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
