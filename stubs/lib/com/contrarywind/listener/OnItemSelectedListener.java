// Stand-in for Android-PickerView's WheelView (com.contrarywind), which no registry serves: told
// the index a wheel settles on after the user turns it.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
