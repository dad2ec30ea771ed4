// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: a wheel's
// items from a list.
package com.bigkoo.pickerview.adapter;

import java.util.List;

import app.picker.WheelAdapter;

public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }
}
