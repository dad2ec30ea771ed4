/*
 * Applies a colour resource as a tint through the compat wrappers, and does nothing with a null
 * drawable.
 */
package app.common;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tints a drawable with a colour resource; every name does the same.
 */
public class DrawableTintHelper {

    public static void tint(Context context, Drawable drawable, int colorRes) {
        if (drawable != null) {
            // mutate gives the wrapped drawable its own state. Drawables loaded from one resource
            // share their state, so without it the tint would spread to every other user of that
            // resource.
            DrawableCompat.setTint(DrawableCompat.wrap(drawable).mutate(), ContextCompat.getColor(context, colorRes));
        }
    }

    public static void tintDrawable(Context context, Drawable drawable, int colorRes) {
        tint(context, drawable, colorRes);
    }

    public static void tintWithColor(Context context, Drawable drawable, int colorRes) {
        tint(context, drawable, colorRes);
    }
}
