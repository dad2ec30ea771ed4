// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves: a
// horizontally paging RecyclerView over the app's LoopingAdapter, with page indicators, optional
// looping and timed turning.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

import app.recycler.LoopingAdapter;

/**
 * Touching the banner does not pause timed turning here. The library's banner stops turning when a
 * finger goes down and starts again when it lifts.
 */
public class ConvenientBanner<T> extends RelativeLayout {
    private final RecyclerView pager;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final LinearLayout indicatorGroup;
    private LoopingAdapter<T> adapter;
    private List<T> data;
    private int[] indicatorIds;
    private boolean canLoop = true;
    private boolean turning;
    private long turningTime;
    private int current;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (!turning) {
                return;
            }
            if (adapter != null && adapter.getItemCount() > 1) {
                int next = current + 1 < adapter.getItemCount() ? current + 1 : 0;
                pager.smoothScrollToPosition(next);
            }
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(pager);
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onPageSettled();
                }
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorGroup = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(indicatorGroup, params);
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> data) {
        this.data = data;
        adapter = new LoopingAdapter<>(holderCreator, data, canLoop);
        pager.setAdapter(adapter);
        notifyDataSetChanged();
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
        adapter.notifyDataSetChanged();
        return this;
    }

    /** ids[0] marks the other pages, ids[1] the page shown. */
    public ConvenientBanner<T> setPageIndicator(int[] ids) {
        this.indicatorIds = ids;
        indicatorGroup.removeAllViews();
        for (int i = 0; data != null && i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dp(4), 0, dp(4), 0);
            indicatorGroup.addView(dot);
        }
        updateIndicator();
        return this;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (adapter != null) {
            adapter.setLooping(canLoop);
        }
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
        if (indicatorIds != null) {
            setPageIndicator(indicatorIds);
        }
        showPosition(adapter.isLooping() ? adapter.getDataSize() : 0);
    }

    public void startTurning(long turningTime) {
        stopTurning();
        this.turning = true;
        this.turningTime = turningTime;
        postDelayed(turnTask, turningTime);
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    private void showPosition(int position) {
        current = position;
        layoutManager.scrollToPosition(position);
        updateIndicator();
    }

    /** After a swipe the looping list jumps back to its middle copy, so it never runs out. */
    private void onPageSettled() {
        View page = snapHelper.findSnapView(layoutManager);
        if (page == null) {
            return;
        }
        current = layoutManager.getPosition(page);
        int size = adapter.getDataSize();
        if (adapter.isLooping() && size > 0 && (current < size || current >= size * 2)) {
            showPosition(size + current % size);
        } else {
            updateIndicator();
        }
    }

    private void updateIndicator() {
        int size = adapter == null ? 0 : adapter.getDataSize();
        for (int i = 0; indicatorIds != null && i < indicatorGroup.getChildCount(); i++) {
            boolean selected = size > 0 && current % size == i;
            ((ImageView) indicatorGroup.getChildAt(i)).setImageResource(indicatorIds[selected ? 1 : 0]);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
