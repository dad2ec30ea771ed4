/*
 * Lays the letters out as an evenly spaced column centred vertically. A touch's y is mapped back
 * to a row with the same itemHeight and top, so the drawn rows and the touched rows match.
 * selected is both the highlighted row and the last one reported, and -1 means none.
 */
package com.calledex.agency.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical bar of index letters beside a list; touching or sliding over a letter reports it, and
 * that letter is drawn highlighted.
 */
public class WaveSideBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] indexItems = new String[0];
    private int selected = -1;
    private OnSelectIndexItemListener listener;

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndexItems(String... indexItems) {
        this.indexItems = indexItems;
        selected = -1;
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        // Rows are 1.6 times the text size: 12 sp at scaled density 3 is 36 px text, giving 57.6
        // px rows.
        return paint.getTextSize() * 1.6f;
    }

    private float top() {
        // Half the spare height goes above the column: 27 rows of 57.6 px in an 1800 px view start
        // at 122.4.
        return (getHeight() - itemHeight() * indexItems.length) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < indexItems.length; i++) {
            paint.setColor(i == selected ? Color.parseColor("#0087FF") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == selected);
            canvas.drawText(indexItems[i], getWidth() / 2f, top() + itemHeight() * (i + 0.7f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexItems.length == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            selected = -1;
            invalidate();
            return true;
        }
        // With those numbers, y 200 gives (200 - 122.4) / 57.6 = 1.35, which is row 1; touches
        // past either end clamp to the first or last row.
        int index = (int) ((event.getY() - top()) / itemHeight());
        index = Math.max(0, Math.min(indexItems.length - 1, index));
        // A letter is reported only when the row changes, so sliding within one letter reports it
        // once.
        if (index != selected) {
            selected = index;
            invalidate();
            if (listener != null) {
                listener.onSelectIndexItem(indexItems[index]);
            }
        }
        return true;
    }
}
