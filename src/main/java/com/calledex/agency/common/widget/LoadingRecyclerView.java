/*
 * Supplies a RecyclerView as the LoadingPage layout and forwards the retry button to an
 * OnAfreshRequestListener; the remaining methods are alternate names that reach the same
 * LoadingPage states.
 */
package com.calledex.agency.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The LoadingPage of list screens: its layout is a RecyclerView, and its retry asks the listener
 * to request the page again.
 */
public class LoadingRecyclerView extends LoadingPage {
    /**
     * Assigned in getLayoutView during the LoadingPage constructor; it has no initializer, so that
     * value is not overwritten afterwards.
     */
    private RecyclerView recyclerView;
    private OnAfreshRequestListener afreshRequestListener;

    public LoadingRecyclerView(Context context) {
        super(context);
    }

    public LoadingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View getLayoutView() {
        recyclerView = new RecyclerView(getContext());
        return recyclerView;
    }

    @Override
    protected void onReload() {
        // With no listener set, retry leaves the spinner showing, since LoadingPage switches to it
        // before calling this.
        if (afreshRequestListener != null) {
            afreshRequestListener.onAfreshRequest();
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setOnAfreshReqListener(OnAfreshRequestListener listener) {
        afreshRequestListener = listener;
    }

    /**
     * Sets what the next empty tip shows, without showing it now.
     */
    public void setEmptyContent(int icon, String message) {
        // Writes the inherited fields directly, so the next showEmpty or showContentView uses
        // them.
        emptyIcon = icon;
        emptyMessage = message;
    }

    public void setEmptyContentRes(int icon, int message) {
        setEmptyContent(icon, getContext().getString(message));
    }

    public void showEmpty() {
        showContentView();
    }

    public void showEmpty(int icon, int message) {
        showEmptyView(icon, message);
    }

    public void showEmpty(int icon, String message) {
        showEmptyTip(icon, message);
    }

    public void showError(String message) {
        showErrorView(message);
    }

    public interface OnAfreshRequestListener {
        void onAfreshRequest();
    }
}
