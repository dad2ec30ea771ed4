/*
 * Holds a private copy of the items and the chosen index, and shows the chosen item, formatted by
 * selectedTextFormatter, as this view's text. A tap opens a modal ListPopupWindow anchored to the
 * view that lists items through spinnerTextFormatter. Picking a row closes the popup and either
 * reports the pick to the listener or selects it directly. Items must be set before
 * setSelectedIndex, which rejects indexes outside the current list.
 */
package com.calledex.agency.seal.mvp.view.widget.spinner;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import com.calledex.agency.seal.R;

import java.util.ArrayList;
import java.util.List;

import spinner.OnSpinnerItemSelectedListener;
import spinner.SpinnerTextFormatter;

/**
 * A text field that shows the selected item and, when tapped, a drop-down list of all items.
 */
public class NiceSpinner extends AppCompatTextView {
    private final List<Object> items = new ArrayList<>();
    private int selectedIndex = -1;
    private SpinnerTextFormatter spinnerTextFormatter = item -> new SpannableString(String.valueOf(item));
    /**
     * This starts as the same default instance, so a later setSpinnerTextFormatter does not change
     * how the chosen item is shown.
     */
    private SpinnerTextFormatter selectedTextFormatter = spinnerTextFormatter;
    private OnSpinnerItemSelectedListener onSpinnerItemSelectedListener;
    private ListPopupWindow popupWindow;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showDropDown());
    }

    private void showDropDown() {
        if (items.isEmpty()) {
            return;
        }
        // A fresh adapter and popup are built on every tap, so formatter or item changes show the
        // next time the list opens; an empty list opens nothing.
        AlignedSpinnerAdapter<Object> adapter = new AlignedSpinnerAdapter<Object>(getContext(), Color.BLACK,
                R.drawable.seal_spinner_item_bg, spinnerTextFormatter, PopUpTextAlignment.START) {
            @Override
            public Object getItemAt(int position) {
                return items.get(position);
            }

            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }
        };
        adapter.setSelectedIndex(selectedIndex);
        popupWindow = new ListPopupWindow(getContext());
        popupWindow.setAnchorView(this);
        popupWindow.setAdapter(adapter);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener((parent, view, position, id) -> {
            popupWindow.dismiss();
            int oldPosition = selectedIndex;
            // With a listener set, the spinner's own selection stays unchanged. The listener gets
            // the new and old positions and must call setSelectedIndex itself to update the text.
            if (onSpinnerItemSelectedListener != null) {
                onSpinnerItemSelectedListener.onItemSelected(this, position, oldPosition);
            } else {
                setSelectedIndex(position);
            }
        });
        popupWindow.show();
    }

    /**
     * Copies the list's elements, so later changes to the caller's list don't show, and clears the
     * choice and the text. A null list leaves the spinner empty.
     */
    public <T> void setItems(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        selectedIndex = -1;
        setText(null);
    }

    public <T> void attachDataSource(List<T> list) {
        setItems(list);
    }

    public void setSelectedIndex(int position) {
        // Out-of-range positions, including -1 or any position on an empty list, are ignored,
        // leaving the previous choice and text.
        if (position < 0 || position >= items.size()) {
            return;
        }
        selectedIndex = position;
        setText(selectedTextFormatter.format(items.get(position)));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSpinnerTextFormatter(SpinnerTextFormatter formatter) {
        this.spinnerTextFormatter = formatter;
    }

    public void setSelectedTextFormatter(SpinnerTextFormatter formatter) {
        this.selectedTextFormatter = formatter;
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        this.onSpinnerItemSelectedListener = listener;
    }
}
