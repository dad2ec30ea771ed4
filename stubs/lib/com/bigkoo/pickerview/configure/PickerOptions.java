// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: the settings
// a picker is built from; builders write the public fields directly.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;

    public final int type;
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    /** Where the picker is shown; the activity's window when null. */
    public ViewGroup decorView;
    public String textContentTitle = "";
    public int textSizeContent = 18;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public int outSideColor = 0x80000000;

    public PickerOptions(int type) {
        this.type = type;
    }
}
