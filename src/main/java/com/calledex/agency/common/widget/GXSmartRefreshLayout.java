package com.calledex.agency.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The app's pull-to-refresh layout, as list pages declare it in their layouts.
 */
public class GXSmartRefreshLayout extends SmartRefreshLayout {
    public GXSmartRefreshLayout(Context context) {
        super(context);
    }

    public GXSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
