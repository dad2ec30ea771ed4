/*
 * The constructor builds the whole dialog at once: a full-width frame holding a white vertical
 * column, with a DatePicker whose calendar view is off and a confirm button below it. The back key
 * and a tap outside both follow the builder's cancelable flag. Confirming turns the picker's
 * fields into a Date at midnight, dismisses the dialog, then calls the listener.
 */
package com.calledex.agency.common.widget.tiemselect;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * A date picker shown in a dialog at the bottom of the screen: the date wheels and a confirm
 * button that hands the chosen day to the builder's listener.
 */
public class TimePickerView {
    private final TimePickerBuilder builder;
    private final Dialog dialog;
    private final FrameLayout dialogContainerLayout;
    private final LinearLayout dialogView;
    private final DatePicker datePicker;

    TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.context);
        dialog.setCancelable(builder.cancelable);
        dialog.setCanceledOnTouchOutside(builder.cancelable);
        dialogContainerLayout = new FrameLayout(builder.context);
        dialogView = new LinearLayout(builder.context);
        dialogView.setOrientation(LinearLayout.VERTICAL);
        dialogView.setBackgroundColor(Color.WHITE);
        datePicker = new DatePicker(builder.context);
        datePicker.setCalendarViewShown(false);
        dialogView.addView(datePicker);
        Button confirm = new Button(builder.context);
        confirm.setText("确定");
        // 0 means no colour was set, so the button keeps its theme colour.
        if (builder.selectedColor != 0) {
            confirm.setTextColor(builder.selectedColor);
        }
        confirm.setOnClickListener(this::confirm);
        dialogView.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Bottom gravity places the white column at the bottom of the frame.
        dialogContainerLayout.addView(dialogView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog.setContentView(dialogContainerLayout);
    }

    private void confirm(View v) {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes every field, the time of day included, so the Date falls at midnight;
        // DatePicker months are zero-based like Calendar's and pass through unchanged.
        calendar.clear();
        // Fields the type leaves out start at their first value, e.g. day 1 for a year-month picker.
        calendar.set(datePicker.getYear(), builder.type[1] ? datePicker.getMonth() : 0,
                builder.type[2] ? datePicker.getDayOfMonth() : 1);
        // The dialog is dismissed before the listener is called, and the listener gets the confirm
        // button as its view.
        dialog.dismiss();
        if (builder.listener != null) {
            builder.listener.onDateSelectedWithView(calendar.getTime(), v);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return dialogView;
    }

    public ViewGroup getDialogContainer() {
        return dialogView;
    }

    /**
     * Returns the white column that holds the picker and the button.
     */
    public ViewGroup getDialogView() {
        return dialogView;
    }

    public void show() {
        dialog.show();
    }

    public Dialog showDialog() {
        return dialog;
    }
}
