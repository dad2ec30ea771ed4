/*
 * Keeps the end compound drawable in step with focus and text through updateClearButton, which the
 * constructor, the focus listener and the text watcher all call; onTouchEvent reads the same end
 * slot to tell whether a release landed on the button.
 */
package com.calledex.agency.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * Input field with a clear button at its end, shown while the field has focus and text; a tap on
 * it empties the field.
 */
public class ClearEditText extends AppCompatEditText {
    private final Drawable clearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // The button is a square 1.2 times the text size, so 40 px text gives a 48 px icon.
        int size = (int) (getTextSize() * 1.2f);
        clearDrawable.setBounds(0, 0, size, size);
        setOnFocusChangeListener((v, hasFocus) -> updateClearButton());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateClearButton();
    }

    private void updateClearButton() {
        // Rereads the current drawables so the start, top and bottom ones from the layout are
        // kept; only the end slot is swapped.
        Drawable[] drawables = getCompoundDrawablesRelative();
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release counts, only while the button is shown, and only when x lies within the
        // icon's width inside the end padding; returning true here skips the default touch
        // handling.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && event.getX() >= getWidth() - getPaddingEnd() - clearDrawable.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
