package com.calledex.agency.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One tappable row of a settings-style list, showing its title (android:text) with the icons
 * the layout gives it.
 */
public class CommonItem extends AppCompatTextView {

    public CommonItem(Context context) {
        super(context);
    }

    public CommonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
