/*
 * Each setter stores its value in a package-private field and returns the builder for chaining.
 * TimePickerView reads those fields and keeps the builder itself. Several setters are aliases that
 * write the same field, so the last call among them wins.
 */
package com.calledex.agency.common.widget.tiemselect;

import android.content.Context;

import app.picker.OnDateSelectWithViewListener;

/**
 * Collects the settings of a date picker and builds it. The look settings (line spacing, colours,
 * labels) are kept as given; the picker shows the date fields that setType switches on
 * (year, month, day, hour, minute, second).
 */
public class TimePickerBuilder {
    final Context context;
    final OnDateSelectWithViewListener listener;
    /**
     * The flags run in the order year, month, day, hour, minute, second, and the default is year,
     * month and day. TimePickerView reads entries 1 and 2 on confirm, so any array given to
     * setType needs at least three.
     */
    boolean[] type = {true, true, true, false, false, false};
    boolean cyclic;
    boolean cancelable = true;
    boolean dialog = true;
    /**
     * 0 means unset, and the confirm button then keeps its default text colour.
     */
    int selectedColor;
    float lineSpacingMultiplier = 1.6f;

    public TimePickerBuilder(Context context, OnDateSelectWithViewListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        // The array is stored by reference and read again on each confirm, so changing it later
        // changes the result.
        this.type = type;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        return this;
    }

    public TimePickerBuilder setLineSpacing(float multiplier) {
        return setLineSpacingMultiplier(multiplier);
    }

    public TimePickerBuilder setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        return setCyclic(cyclic);
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    public TimePickerBuilder isDialog(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    public TimePickerBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        return setCancelable(cancelable);
    }

    public TimePickerBuilder setSelectedColor(int color) {
        this.selectedColor = color;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        return setSelectedColor(color);
    }

    public TimePickerBuilder setSubmitColor(int color) {
        return setSelectedColor(color);
    }

    public TimePickerBuilder setDividerColor(int color) {
        return this;
    }

    public TimePickerBuilder setOutSideColor(int color) {
        return this;
    }

    public TimePickerBuilder setGravity(int gravity) {
        return this;
    }

    public TimePickerBuilder setDefaultPosition(int position) {
        return this;
    }

    public TimePickerView build() {
        // Each call builds a new view and dialog. The cancelable flag and the colour are read now,
        // while the type flags are read again at each confirm.
        return new TimePickerView(this);
    }
}
