/*
 * Builds and caches four rectangle backgrounds with a 1dp stroke and 10dp corners, each rounding
 * only the two corners on one side: top, right, left or bottom. Each getter creates its Drawable
 * on its first call and stores it in a static field. Every later call, from any context, returns
 * that same instance.
 */
package app.pdf;

import util.DimensionUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class BorderDrawables {
    /**
     * These cached drawables are shared by the whole process. Because one instance goes to every
     * caller, a change made to it, such as an alpha, applies to every view that uses it.
     */
    private static Drawable topBackground;
    private static Drawable bottomBackground;
    private static Drawable leftBackground;
    private static Drawable rightBackground;

    public static Drawable getTopRoundedBackground(Context context) {
        if(topBackground == null) {
            // Pixel sizes come from the context of the first call only; later calls with a context
            // of a different display density still get these first values.
            int strokeSize = DimensionUtils.dp2px(context, 1);
            int radius = DimensionUtils.dp2px(context, 10);
            int strokeColor = Color.parseColor("#6C7A89");
            int fillColor = Color.parseColor("#DADFE1");
            // setCornerRadii takes x and y radii for top-left, top-right, bottom-right and
            // bottom-left in that order. The first four values round the two top corners and the
            // rest stay square.
            float[] radii = new float[] {radius, radius, radius, radius, 0, 0, 0, 0};

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColor(fillColor);
            gradientDrawable.setCornerRadii(radii);
            gradientDrawable.setStroke(strokeSize, strokeColor);

            topBackground = gradientDrawable;
        }

        return topBackground;
    }

    public static Drawable getRightRoundedBackground(Context context) {
        if(rightBackground == null) {
            int strokeSize = DimensionUtils.dp2px(context, 1);
            int radius = DimensionUtils.dp2px(context, 10);
            int strokeColor = Color.parseColor("#6C7A89");
            int fillColor = Color.parseColor("#DADFE1");
            // Indices two to five round the top-right and bottom-right corners.
            float[] radii = new float[] {0, 0, radius, radius, radius, radius, 0, 0};

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColor(fillColor);
            gradientDrawable.setCornerRadii(radii);
            gradientDrawable.setStroke(strokeSize, strokeColor);

            rightBackground = gradientDrawable;
        }

        return rightBackground;
    }

    public static Drawable getLeftRoundedBackground(Context context) {
        if(leftBackground == null) {
            int strokeSize = DimensionUtils.dp2px(context, 1);
            int radius = DimensionUtils.dp2px(context, 10);
            int strokeColor = Color.parseColor("#6C7A89");
            int fillColor = Color.parseColor("#DADFE1");
            // The first and last pairs round the top-left and bottom-left corners.
            float[] radii = new float[] {radius, radius, 0, 0, 0, 0, radius, radius};

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColor(fillColor);
            gradientDrawable.setCornerRadii(radii);
            gradientDrawable.setStroke(strokeSize, strokeColor);

            leftBackground = gradientDrawable;
        }

        return leftBackground;
    }

    public static Drawable getBottomRoundedBackground(Context context) {
        if(BorderDrawables.bottomBackground == null) {
            int strokeSize = DimensionUtils.dp2px(context, 1);
            int cornerRadius = DimensionUtils.dp2px(context, 10);
            int strokeColor = Color.parseColor("#6C7A89");
            int fillColor = Color.parseColor("#DADFE1");

            // The last four values round the bottom-right and bottom-left corners.
            float[] radii = new float[] {0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius};

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColor(fillColor);
            gradientDrawable.setCornerRadii(radii);
            gradientDrawable.setStroke(strokeSize, strokeColor);

            BorderDrawables.bottomBackground = gradientDrawable;

        }
        return BorderDrawables.bottomBackground;
    }
}
