// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: told the
// wheels' indices each time one of them is turned.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
