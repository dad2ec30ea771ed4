package com.calledex.agency.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stands over a page's content to tell why it can't be shown. setErrorType(1): no network;
 * setErrorType(4): nothing wrong, the layout hides.
 */
public class ErrorLayout extends LinearLayout {
    public static final int NETWORK_ERROR = 1;
    public static final int HIDE_LAYOUT = 4;

    private final TextView messageView;

    public ErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setErrorType(int type) {
        if (type == HIDE_LAYOUT) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (type == NETWORK_ERROR) {
            messageView.setText("网络异常，请检查网络后重试");
        }
    }

    /** Hides the layout so the content under it shows. */
    public void showContent() {
        setVisibility(GONE);
    }

    public void showEmpty() {
        show("暂无数据");
    }

    public void showError() {
        setErrorType(NETWORK_ERROR);
    }

    public void showLoading() {
        show("加载中…");
    }

    /** Shows that a search found nothing, with the given text. */
    public void setSearchEmpty(String message) {
        show(message);
    }

    /** Back to hidden, as before a search. */
    public void reset() {
        setVisibility(GONE);
    }

    /** A tap on the shown layout (e.g. to load again). */
    public void setOnLayoutClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    /** Shows the message with the image above it (0: no image). */
    public void setErrorMessage(CharSequence message, int imageRes) {
        setVisibility(VISIBLE);
        messageView.setText(message);
        messageView.setCompoundDrawablesWithIntrinsicBounds(0, imageRes, 0, 0);
    }

    public void setErrorMessageRes(int messageRes, int imageRes) {
        setErrorMessage(getContext().getString(messageRes), imageRes);
    }

    public void showEmpty(CharSequence message, int imageRes) {
        setErrorMessage(message, imageRes);
    }

    public void showMessage(CharSequence message, int imageRes) {
        setErrorMessage(message, imageRes);
    }

    /** Hidden, like showContent. */
    public void dismiss() {
        setVisibility(GONE);
    }

    private void show(String message) {
        setVisibility(VISIBLE);
        messageView.setText(message);
    }
}
