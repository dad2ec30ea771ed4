/*
 * Stacks a transparent number field with no cursor over a row of six bordered boxes, so taps and
 * typing reach the field and only the boxes show. Each change to the field's text passes the new
 * length to onContentChanged, including clear and deleteLast. onContentChanged redraws the dots
 * and notifies the listener. The length filter keeps the length between 0 and 6.
 */
package com.calledex.agency.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six-digit code entry: one box per digit, each filled with a dot as it is typed into the
 * transparent field laid over them. The listener hears when all six digits are in.
 */
public class SecurityCodeView extends FrameLayout {
    private static final int LENGTH = 6;

    private final EditText editText;
    private final TextView[] boxes = new TextView[LENGTH];
    private InputCompleteListener listener;

    public SecurityCodeView(Context context) {
        this(context, null);
    }

    public SecurityCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 44 dp in pixels is the height of both the box row and the field, so the two overlap
        // exactly.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(2, Color.parseColor("#999999"));
            box.setBackground(border);
            // Width 0 with weight 1 splits the row equally among the six boxes; the margins of 4
            // and the stroke of 2 are raw pixels, not dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, size, 1);
            params.setMargins(4, 0, 4, 0);
            row.addView(box, params);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, size));

        editText = new EditText(context);
        // Number class with the password variation, so the keyboard offers digits.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        // Added after the row, so in the FrameLayout the field lies on top and receives the
        // touches.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, size));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onContentChanged(s.length());
            }
        });
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (listener != null) {
                listener.onFocusChange(hasFocus);
            }
        });
    }

    private void onContentChanged(int length) {
        for (int i = 0; i < LENGTH; i++) {
            // Only the count matters, not the digits: at length 4, boxes 0 to 3 show a dot and
            // boxes 4 and 5 are blank.
            boxes[i].setText(i < length ? "●" : "");
        }
        if (listener instanceof OnInputCompleteListener) {
            ((OnInputCompleteListener) listener).onInputChanged(length == LENGTH);
        }
        // Fires each time the length reaches six, for example after deleteLast and one more digit,
        // so completion can be heard more than once.
        if (length == LENGTH && listener != null) {
            listener.onInputComplete();
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    public void clear() {
        // This passes through the text watcher, so the boxes empty and an OnInputCompleteListener
        // hears false.
        editText.setText("");
    }

    /**
     * Removes the last digit; false when there was none.
     */
    public boolean deleteLast() {
        Editable text = editText.getText();
        if (text.length() == 0) {
            return false;
        }
        // Deleting from the Editable also reaches the watcher, so the last dot disappears.
        text.delete(text.length() - 1, text.length());
        return true;
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }

    public interface InputCompleteListener {
        void onInputComplete();

        default void onFocusChange(boolean focus) {
        }
    }

    /**
     * Also hears, on every change, whether the code is complete.
     */
    public interface OnInputCompleteListener extends InputCompleteListener {
        void onInputChanged(boolean isComplete);
    }
}
