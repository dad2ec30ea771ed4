// Stand-in for Android-PickerView's WheelView (com.contrarywind), which no registry serves: a
// wheel of text items drawn around the selected one; dragging turns it item by item, and the
// item it settles on is reported.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.listener.OnItemSelectedListener;

import app.picker.PickerViewItem;
import app.picker.WheelAdapter;

/**
 * The library's wheel keeps turning after a fling and glides onto an item before it reports the
 * choice; this stub has no fling or glide, so on release it jumps straight to the nearest item and
 * calls the listener at once, and it draws the rows flat rather than on the library's curved drum.
 */
public class WheelView extends View {
    public enum DividerType {
        FILL, WRAP
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private int visibleCount = 7;
    private int textXOffset;
    private float lineSpacingMultiplier = 1.6f;
    private float dragOffset;
    private float lastY;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private boolean cyclic;
    private boolean alphaGradient;
    private boolean centerLabel = true;
    private String label;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(20);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Every wheel here shows option items, so this changes nothing. */
    public void setIsOptions(boolean options) {
    }

    public void setItemsVisibleCount(int visibleCount) {
        // Odd, so that the selected item sits in the middle.
        this.visibleCount = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        requestLayout();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /** True puts the label on the selected item only. */
    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        requestLayout();
    }

    public void setTextSize(float sp) {
        paint.setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        this.textColorCenter = color;
    }

    public void setTextColorOut(int color) {
        this.textColorOut = color;
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
    }

    private float itemHeight() {
        return paint.getTextSize() * lineSpacingMultiplier;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * visibleCount), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float inset = dividerType == DividerType.WRAP ? getWidth() / 6f : 0;
        paint.setColor(dividerColor);
        canvas.drawLine(inset, centerY - itemHeight / 2, getWidth() - inset, centerY - itemHeight / 2, paint);
        canvas.drawLine(inset, centerY + itemHeight / 2, getWidth() - inset, centerY + itemHeight / 2, paint);
        int count = count();
        int half = visibleCount / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = -half - 1; count > 0 && i <= half + 1; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + dragOffset;
            float distance = Math.abs(y - centerY);
            boolean center = distance < itemHeight / 2;
            String text = textOf(adapter.getItem(index));
            if (label != null && (center || !centerLabel)) {
                text += label;
            }
            paint.setColor(center ? textColorCenter : textColorOut);
            if (alphaGradient && !center) {
                paint.setAlpha((int) (255 * Math.max(0.2f, 1 - distance / (itemHeight * (half + 1)))));
            }
            canvas.drawText(text, getWidth() / 2f + textXOffset, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    private static String textOf(Object item) {
        if (item instanceof PickerViewItem) {
            return ((PickerViewItem) item).getPickerViewText();
        }
        return item == null ? "" : item.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle(currentItem - Math.round(dragOffset / itemHeight()));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves to the item the drag ended on (wrapping when cyclic) and reports a change. */
    private void settle(int target) {
        dragOffset = 0;
        int count = count();
        if (count > 0) {
            target = cyclic ? ((target % count) + count) % count : Math.max(0, Math.min(count - 1, target));
            if (target != currentItem) {
                currentItem = target;
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
            }
        }
        invalidate();
    }
}
