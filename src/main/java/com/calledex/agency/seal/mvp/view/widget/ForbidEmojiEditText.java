/*
 * Installs one InputFilter in the constructor that rebuilds each typed or pasted chunk without the
 * unwanted characters.
 */
package com.calledex.agency.seal.mvp.view.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input that drops emoji (characters outside the basic plane and symbol blocks) as they are typed.
 */
public class ForbidEmojiEditText extends AppCompatEditText {

    public ForbidEmojiEditText(Context context) {
        this(context, null);
    }

    public ForbidEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            // Steps by code point, so a surrogate pair is judged once. Supplementary code points,
            // OTHER_SYMBOL characters and lone surrogates are dropped.
            for (int i = start; i < end; ) {
                int codePoint = Character.codePointAt(source, i);
                int type = Character.getType(codePoint);
                if (!Character.isSupplementaryCodePoint(codePoint) && type != Character.OTHER_SYMBOL
                        && type != Character.SURROGATE) {
                    kept.appendCodePoint(codePoint);
                }
                i += Character.charCount(codePoint);
            }
            // Returning null keeps the input untouched; otherwise the shorter text replaces it.
            // For example, typing "ab" plus one emoji (4 chars) yields "ab".
            return kept.length() == end - start ? null : kept;
        }});
    }
}
