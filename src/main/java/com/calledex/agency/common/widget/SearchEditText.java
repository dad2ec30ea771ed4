/*
 * Text field kept to one line, whose keyboard shows a search action key.
 */
package com.calledex.agency.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Single-line search field: the keyboard's action key is "search".
 */
public class SearchEditText extends AppCompatEditText {

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One line is set first, so Enter does not add a newline.
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }
}
