package com.calledex.agency.common.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip of the record and certificate screens: the design library's TabLayout, whose Tab
 * and OnTabSelectedListener the screens use through this name.
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
