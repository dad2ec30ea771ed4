/*
 * Caps a ScrollView's height at a size read from the mhsv_max_height XML attribute, so content
 * taller than that scrolls inside the cap.
 */
package com.calledex.agency.update;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MaxHeightScrollView extends ScrollView {

    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }
    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.MaxHeightScrollView);
        //getDimensionPixelSize()和getDimension()两个函数的作用基本相同都是获取某个dicension(尺寸)但区别在于，getDimensionPixelSize()返回的尺寸是以像素为单位的，而getDimension()返回的尺寸是以浮点值为单位的。
        maxHeight = ta.getDimensionPixelSize(R.styleable.MaxHeightScrollView_mhsv_max_height,50);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height limit is replaced by AT_MOST maxHeight; for example, 300 px of
        // content with a 200 px cap measures 200 px and scrolls, while 120 px of content stays 120
        // px.
        heightMeasureSpec=MeasureSpec.makeMeasureSpec(maxHeight,MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
