/*
 * Clips the image to a rounded rectangle the size of the whole view before the image is drawn, so
 * its corners are cut with an 8 dp radius.
 */
package com.calledex.agency.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image with rounded corners (8 dp).
 */
public class RoundAngleImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final float radius;

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density turns dp into pixels: at density 3.0 the radius is 24 px.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
