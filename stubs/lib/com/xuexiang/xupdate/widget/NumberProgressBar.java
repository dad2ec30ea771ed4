// Stand-in for XUpdate (com.xuexiang.xupdate.widget.NumberProgressBar), which no registry serves:
// a horizontal progress bar with its percentage written beside the bar.
package com.xuexiang.xupdate.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Extends the framework horizontal ProgressBar and writes the whole-number percentage,
 * right-aligned, into extra right padding wide enough for "100% ".
 */
public class NumberProgressBar extends ProgressBar {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + (int) textPaint.measureText("100% "), getPaddingBottom());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = (getMax() > 0 ? getProgress() * 100 / getMax() : 0) + "%";
        canvas.drawText(text, getWidth(), (getHeight() - textPaint.ascent() - textPaint.descent()) / 2, textPaint);
    }
}
