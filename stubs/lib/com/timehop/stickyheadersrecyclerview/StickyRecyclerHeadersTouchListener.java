// Stand-in for timehop sticky-headers-recyclerview (com.timehop.stickyheadersrecyclerview), whose
// served build is made for the old support RecyclerView: reports taps on the headers that the
// decoration draws, and lets other touches through to the rows.
package com.timehop.stickyheadersrecyclerview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class StickyRecyclerHeadersTouchListener implements RecyclerView.OnItemTouchListener {
    private final StickyRecyclerHeadersDecoration decoration;
    private final GestureDetector tapDetector;
    private OnHeaderClickListener onHeaderClickListener;

    public StickyRecyclerHeadersTouchListener(RecyclerView recyclerView, StickyRecyclerHeadersDecoration decoration) {
        this.decoration = decoration;
        this.tapDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int position = decoration.findHeaderPositionUnder((int) e.getX(), (int) e.getY());
                if (position == -1 || onHeaderClickListener == null) {
                    return false;
                }
                View header = decoration.getHeaderView(recyclerView, position);
                onHeaderClickListener.onHeaderClick(header, position, decoration.getHeaderId(position));
                return true;
            }
        });
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.onHeaderClickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        if (onHeaderClickListener == null) {
            return false;
        }
        boolean tapped = tapDetector.onTouchEvent(e);
        return tapped || (e.getAction() == MotionEvent.ACTION_DOWN
                && decoration.findHeaderPositionUnder((int) e.getX(), (int) e.getY()) != -1);
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
        tapDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(View header, int position, long headerId);
    }
}
