// Stand-in for timehop sticky-headers-recyclerview (com.timehop.stickyheadersrecyclerview), whose
// served build is made for the old support RecyclerView: an adapter that groups its rows under
// headers. Rows with the same header id share one header; a negative id means no header.
package com.timehop.stickyheadersrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {
    long getHeaderId(int position);

    VH createHeaderViewHolder(ViewGroup parent);

    void bindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
