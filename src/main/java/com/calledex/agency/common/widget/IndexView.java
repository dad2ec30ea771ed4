/*
 * Draws 27 labels in equal horizontal bands down the view and maps a touch's y to one of them;
 * onTouchEvent updates the selected index, the tip view and the delegate, then redraws so onDraw
 * can colour the chosen label.
 */
package com.calledex.agency.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A vertical A-Z (and #) index bar: touching a letter shows it in the tip view and tells the
 * listener, which scrolls its list to that letter's section.
 */
public class IndexView extends View {

    /** Told the letter touched on the index bar. */
    public interface OnIndexChangedListener {
        void onIndexChanged(IndexView indexView, String word);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnIndexChangedListener delegate;
    private TextView tipTv;
    /**
     * Index of the touched label, or -1 while no finger is down.
     */
    private int selected = -1;

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDelegate(OnIndexChangedListener delegate) {
        this.delegate = delegate;
    }

    public void setTipTv(TextView tipTv) {
        this.tipTv = tipTv;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selected ? Color.parseColor("#1E6FFF") : Color.parseColor("#666666"));
            // Each label is centred in its band: the band's middle minus half of ascent plus
            // descent puts the text's visual centre there.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a 540 px height each band is 20 px, so y = 45 gives 45 / 540 × 27 = 2.25, index 2
        // (C); touches above or below the bar clamp to A or #.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            selected = -1;
            if (tipTv != null) {
                tipTv.setVisibility(GONE);
            }
        } else if (index != selected) {
            selected = index;
            if (tipTv != null) {
                tipTv.setText(LETTERS[index]);
                tipTv.setVisibility(VISIBLE);
            }
            if (delegate != null) {
                delegate.onIndexChanged(this, LETTERS[index]);
            }
        }
        invalidate();
        // Returning true even for ACTION_DOWN keeps the following move and up events coming to
        // this view.
        return true;
    }
}
