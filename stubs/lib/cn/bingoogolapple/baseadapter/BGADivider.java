// Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter), which no registry serves: a
// vertical list's divider drawn from a drawable between rows, and with a StickyDelegate a
// category band above the first row of each category, the current one pinned at the top.
package cn.bingoogolapple.baseadapter;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class BGADivider extends RecyclerView.ItemDecoration {
    private final int drawableResId;
    private Drawable drawable;
    private int startSkipCount;
    private int marginLeftResId;
    private int marginRightResId;
    private int marginLeft;
    private int marginRight;
    private StickyDelegate delegate;

    private BGADivider(int drawableResId) {
        this.drawableResId = drawableResId;
    }

    public static BGADivider newDrawableDivider(int drawableResId) {
        return new BGADivider(drawableResId);
    }

    /** The first rows that get no divider above them. */
    public BGADivider setStartSkipCount(int startSkipCount) {
        this.startSkipCount = startSkipCount;
        return this;
    }

    public BGADivider setMarginLeftResource(int dimenResId) {
        this.marginLeftResId = dimenResId;
        return this;
    }

    public BGADivider setMarginRightResource(int dimenResId) {
        this.marginRightResId = dimenResId;
        return this;
    }

    public BGADivider setDelegate(StickyDelegate delegate) {
        this.delegate = delegate;
        return this;
    }

    private void init(RecyclerView parent) {
        if (drawable != null) {
            return;
        }
        Resources resources = parent.getResources();
        drawable = ContextCompat.getDrawable(parent.getContext(), drawableResId);
        marginLeft = marginLeftResId == 0 ? 0 : resources.getDimensionPixelSize(marginLeftResId);
        marginRight = marginRightResId == 0 ? 0 : resources.getDimensionPixelSize(marginRightResId);
        if (delegate != null) {
            delegate.initCategoryAttr();
        }
    }

    private boolean isCategory(int position) {
        return delegate != null && delegate.isCategoryFistItem(position);
    }

    private boolean hasDivider(int position) {
        return position > 0 && position >= startSkipCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        init(parent);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position >= state.getItemCount()) {
            return;
        }
        if (isCategory(position)) {
            outRect.set(0, delegate.getCategoryHeight(), 0, 0);
        } else if (hasDivider(position)) {
            outRect.set(0, drawable.getIntrinsicHeight(), 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        init(parent);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount()) {
                continue;
            }
            int top = child.getTop();
            if (isCategory(position)) {
                delegate.drawCategory(canvas, left, top - delegate.getCategoryHeight(), right, delegate.getCategoryName(position));
            } else if (hasDivider(position)) {
                drawable.setBounds(left + marginLeft, top - drawable.getIntrinsicHeight(), right - marginRight, top);
                drawable.draw(canvas);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (delegate == null || parent.getChildCount() == 0) {
            return;
        }
        int first = delegate.getFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION || first >= state.getItemCount()) {
            return;
        }
        int height = delegate.getCategoryHeight();
        int top = parent.getPaddingTop();
        // The next category's band pushes the pinned one up as it arrives.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > first && position < state.getItemCount() && isCategory(position)) {
                top = Math.min(top, child.getTop() - 2 * height);
                break;
            }
        }
        delegate.drawCategory(canvas, parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), delegate.getCategoryName(first));
    }

    public abstract static class StickyDelegate {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density = Resources.getSystem().getDisplayMetrics().density;
        private final int categoryHeight = (int) (28 * density);

        protected abstract boolean isCategoryFistItem(int position);

        protected abstract String getCategoryName(int position);

        protected abstract int getFirstVisibleItemPosition();

        public abstract void initCategoryAttr();

        public int getCategoryHeight() {
            return categoryHeight;
        }

        void drawCategory(Canvas canvas, int left, int top, int right, String name) {
            paint.setColor(0xFFF2F3F5);
            canvas.drawRect(left, top, right, top + categoryHeight, paint);
            paint.setColor(0xFF666666);
            paint.setTextSize(14 * density);
            canvas.drawText(name == null ? "" : name, left + 16 * density,
                    top + (categoryHeight - paint.ascent() - paint.descent()) / 2, paint);
        }
    }
}
