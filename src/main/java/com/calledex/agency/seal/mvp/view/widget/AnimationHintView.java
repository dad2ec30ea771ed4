package com.calledex.agency.seal.mvp.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.common.SpUtils;

/**
 * A hint bar above a seal screen. Each hint shows until the user taps it away; after that its key
 * is remembered and it stays hidden.
 */
public class AnimationHintView extends AppCompatTextView {

    public AnimationHintView(Context context) {
        this(context, null);
    }

    public AnimationHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void showHint(String hint, String key) {
        if (SpUtils.getBoolean(getContext(), key)) {
            return;
        }
        setText(hint);
        setAlpha(0f);
        setVisibility(VISIBLE);
        animate().alpha(1f).setDuration(300).start();
        setOnClickListener((View v) -> {
            SpUtils.putBoolean(getContext(), key, true);
            animate().alpha(0f).setDuration(300).withEndAction(() -> setVisibility(GONE)).start();
        });
    }
}
