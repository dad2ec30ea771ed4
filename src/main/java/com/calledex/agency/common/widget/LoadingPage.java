/*
 * Builds a frame holding the subclass's layout and, over it, one inflated state view whose
 * spinner, icon, message and retry button showState switches together. showState hides the layout
 * whenever it runs, and showLoadingView, directly or through hideLoading, is the path that shows
 * it again. emptyIcon and emptyMessage are kept between calls, so a subclass can set them before
 * the empty tip is shown.
 */
package com.calledex.agency.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calledex.agency.common.R;

/**
 * Wraps a screen's layout (getLayoutView) and shows it in one of four states: the spinner it
 * starts with, the layout itself, an empty tip, or an error whose retry button runs onReload.
 * The methods carry the names the screen base classes call: showLoadingView and hideLoading
 * reveal the loaded layout, and showContentView shows the empty tip.
 */
public abstract class LoadingPage extends FrameLayout {
    private View layoutView;
    private View stateView;
    private ProgressBar progressBar;
    private ImageView iconView;
    private TextView messageView;
    private Button retryButton;
    /**
     * What the empty tip shows; 0 means no icon.
     */
    protected int emptyIcon;
    protected CharSequence emptyMessage;

    public LoadingPage(Context context) {
        super(context);
        setUpPage();
    }

    public LoadingPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpPage();
    }

    protected abstract View getLayoutView();

    protected abstract void onReload();

    private void setUpPage() {
        emptyMessage = getContext().getString(R.string.loading_page_empty);
        // getLayoutView is called from this constructor, before the subclass's constructor body
        // and field initializers run; a subclass field set there keeps its value only if it has no
        // initializer of its own.
        layoutView = getLayoutView();
        if (layoutView != null) {
            addView(layoutView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        stateView = LayoutInflater.from(getContext()).inflate(R.layout.widget_loading_page, this, false);
        // Added after the layout so the frame draws it on top.
        addView(stateView);
        progressBar = stateView.findViewById(R.id.pb_loading_page);
        iconView = stateView.findViewById(R.id.iv_loading_page_icon);
        messageView = stateView.findViewById(R.id.tv_loading_page_message);
        retryButton = stateView.findViewById(R.id.btn_loading_page_retry);
        retryButton.setOnClickListener(v -> {
            // Back to the spinner before onReload, so the page shows loading while the request
            // runs again.
            showState(true, 0, null, false);
            onReload();
        });
        showState(true, 0, null, false);
    }

    /**
     * A null message hides the text and an icon of 0 hides the image, so showErrorView(msg) shows
     * just the text and the retry button.
     */
    private void showState(boolean loading, int icon, CharSequence message, boolean retry) {
        if (layoutView != null) {
            layoutView.setVisibility(GONE);
        }
        stateView.setVisibility(VISIBLE);
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        iconView.setVisibility(icon != 0 ? VISIBLE : GONE);
        if (icon != 0) {
            iconView.setImageResource(icon);
        }
        messageView.setVisibility(message != null ? VISIBLE : GONE);
        messageView.setText(message);
        retryButton.setVisibility(retry ? VISIBLE : GONE);
    }

    public void showLoadingView() {
        stateView.setVisibility(GONE);
        if (layoutView != null) {
            layoutView.setVisibility(VISIBLE);
        }
    }

    public void hideLoading() {
        showLoadingView();
    }

    public void showContentView() {
        showState(false, emptyIcon, emptyMessage, false);
    }

    public void showEmptyView(int icon, int message) {
        // Resolves the string resource, then stores and shows it as the empty tip.
        showEmptyTip(icon, getContext().getString(message));
    }

    public void showEmptyTip(int icon, String message) {
        emptyIcon = icon;
        emptyMessage = message;
        showContentView();
    }

    public void showErrorView(String message) {
        showState(false, 0, message, true);
    }
}
