// Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter), which no registry serves: finds
// the first visible row of a vertical list and scrolls a row up to just below the pinned
// category band.
package cn.bingoogolapple.baseadapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class BGARVVerticalScrollHelper {
    private final RecyclerView recyclerView;
    private final SimpleDelegate delegate;

    private BGARVVerticalScrollHelper(RecyclerView recyclerView, SimpleDelegate delegate) {
        this.recyclerView = recyclerView;
        this.delegate = delegate;
    }

    public static BGARVVerticalScrollHelper newInstance(RecyclerView recyclerView, SimpleDelegate delegate) {
        return new BGARVVerticalScrollHelper(recyclerView, delegate);
    }

    public int findFirstVisibleItemPosition() {
        return ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
    }

    public void smoothScrollToPosition(int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDyToMakeVisible(View view, int snapPreference) {
                return getLayoutManager().getPaddingTop() + delegate.getCategoryHeight() - view.getTop();
            }
        };
        scroller.setTargetPosition(position);
        recyclerView.getLayoutManager().startSmoothScroll(scroller);
    }

    public abstract static class SimpleDelegate {
        public abstract int getCategoryHeight();
    }
}
