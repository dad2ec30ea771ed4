/*
 * Position is kept as initPosition, a row index, plus totalScrollY in pixels. getCurrentItem and
 * onDraw combine the two, and setCurrentItem restarts from a new index with zero scroll. Drags
 * change totalScrollY on the main thread, while fling and settle run as repeating tasks on one
 * background executor. A new task or a touch-down cancels the running one. The main-looper handler
 * turns message codes into redraws, a settle or a selection report on the UI thread.
 */
package com.calledex.agency.common.widget.tiemselect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.picker.OnItemSelectedListener;
import app.picker.WheelAdapter;
import app.picker.WheelFlingTask;
import app.picker.WheelGestureListener;
import app.picker.WheelScrollTask;

/**
 * One wheel of the date picker: its items drawn around the selected one in the middle. A drag
 * turns it, a fling keeps it turning (WheelFlingTask) until it slows down, and it then settles on
 * the nearest item (WheelScrollTask), which the listener hears. totalScrollY is how far it has
 * turned from initPosition, in pixels.
 */
public class WheelView extends View {
    /**
     * Message codes for the handler: redraw; settle on the nearest row; or redraw and report the
     * current item.
     */
    private static final int MSG_INVALIDATE = 1000;
    private static final int MSG_SETTLE = 2000;
    private static final int MSG_SELECTED = 3000;
    /**
     * onMeasure asks for this many rows of height, and onDraw draws one extra row above and one
     * below.
     */
    private static final int VISIBLE_COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final GestureDetector gestureDetector;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            } else if (msg.what == MSG_SETTLE) {
                settle();
            } else if (msg.what == MSG_SELECTED) {
                invalidate();
                if (listener != null) {
                    listener.onItemSelected(getCurrentItem());
                }
            }
        }
    };
    private ScheduledFuture<?> future;
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int initPosition;
    private float totalScrollY;
    private boolean loop;
    private float lineSpacingMultiplier = 2f;
    private int selectedColor = 0xFF2A2A2A;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // This keeps the current item inside the new adapter when the wheel isn't cyclic: at item
        // 30, a 28-item adapter gives 27, and an empty one gives 0.
        setCurrentItem(Math.min(getCurrentItem(), Math.max(0, getItemsCount() - 1)));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean loop) {
        this.loop = loop;
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // Only values above 1 are taken, so rows stay taller than the text; any other value keeps
        // the previous one.
        if (lineSpacingMultiplier > 1) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
        }
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    /** The item in the middle: initPosition moved by the whole items turned. */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Example: with 50 px rows, initPosition 3 and totalScrollY 120, round(2.4) adds 2, giving
        // item 5.
        int position = initPosition + Math.round(totalScrollY / getItemHeight());
        // A cyclic wheel wraps with a modulo kept non-negative, so -1 among 12 items gives 11;
        // otherwise the result clamps to the first or last item.
        return loop ? (position % count + count) % count : Math.max(0, Math.min(count - 1, position));
    }

    public void setCurrentItem(int item) {
        cancelFuture();
        initPosition = item;
        totalScrollY = 0;
        invalidate();
    }

    public boolean isLoop() {
        return loop;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getItemHeight() {
        // Row height in pixels: 18 sp text at scaled density 3 is 54 px, and the default
        // multiplier 2 gives 108 px rows.
        return paint.getTextSize() * lineSpacingMultiplier;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    /** Keeps turning after a fling with the given speed. */
    public void scrollBy(float velocityY) {
        cancelFuture();
        // The task runs at once and again 5 ms after each run ends, on the background thread,
        // until cancelled.
        future = executor.scheduleWithFixedDelay(new WheelFlingTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    /** Turns the rest of the way to the nearest item. */
    private void settle() {
        // A shut-down executor rejects new tasks, so a settle after detach does nothing.
        if (executor.isShutdown()) {
            return;
        }
        float itemHeight = getItemHeight();
        // These are the pixels past the last whole row, kept within 0 to itemHeight even for
        // negative scroll: -30 with 50 px rows gives 20.
        int offset = (int) ((totalScrollY % itemHeight + itemHeight) % itemHeight);
        // offset becomes the signed distance to the nearest row: 20 pixels past becomes -20, back
        // to that row, while 40 past becomes +10, on to the next.
        offset = offset > itemHeight / 2 ? (int) (itemHeight - offset) : -offset;
        cancelFuture();
        future = executor.scheduleWithFixedDelay(new WheelScrollTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        executor.shutdownNow();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (getItemHeight() * VISIBLE_COUNT), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        // turned is the whole rows scrolled, rounded down, and offset is the remaining pixels: 120
        // with 50 px rows gives 2 rows and 20 px.
        int turned = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - turned * itemHeight;
        paint.setColor(0xFFD5D5D5);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        // k runs from -3 to 3, one row beyond the five visible on each side, so rows sliding in at
        // the edges are drawn too.
        for (int k = -VISIBLE_COUNT / 2 - 1; k <= VISIBLE_COUNT / 2 + 1; k++) {
            int index = initPosition + turned + k;
            if (loop) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + k * itemHeight - offset;
            // The row within half a row of the centre takes selectedColor, and every other row
            // takes the fixed lighter colour.
            paint.setColor(Math.abs(y - centerY) < itemHeight / 2 ? selectedColor : 0xFFA8A8A8);
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f,
                    y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up raises totalScrollY and brings later items to the middle.
                totalScrollY += lastY - event.getRawY();
                lastY = event.getRawY();
                if (!loop) {
                    float itemHeight = getItemHeight();
                    // Without looping the scroll stays between item 0 and the last item at the
                    // centre: from initPosition 3, that is between -3 and count - 4 rows.
                    totalScrollY = Math.max(-initPosition * itemHeight,
                            Math.min((getItemsCount() - 1 - initPosition) * itemHeight, totalScrollY));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release the gesture detector handled, such as a fling, is left to what the
                // detector started; any other release settles.
                if (!flung) {
                    settle();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
