// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: told when a
// picker is taken off the screen; the argument is the picker.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
