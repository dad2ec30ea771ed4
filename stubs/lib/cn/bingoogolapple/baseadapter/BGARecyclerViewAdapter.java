// Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter), which no registry serves: a
// RecyclerView adapter over a list that inflates one row layout, fills rows through fillData()
// and reports row taps.
package cn.bingoogolapple.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGAViewHolderHelper> {
    protected Context mContext;
    private final RecyclerView recyclerView;
    private final int itemLayoutId;
    private List<M> data = new ArrayList<>();
    private BGAOnRVItemClickListener onRVItemClickListener;
    private BGAOnItemChildClickListener onItemChildClickListener;

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        this.recyclerView = recyclerView;
        this.mContext = recyclerView.getContext();
        this.itemLayoutId = itemLayoutId;
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    public List<M> getData() {
        return data;
    }

    public void setData(List<M> data) {
        this.data = data == null ? new ArrayList<M>() : data;
        notifyDataSetChanged();
    }

    public M getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnRVItemClickListener(BGAOnRVItemClickListener listener) {
        this.onRVItemClickListener = listener;
    }

    /** Kept for rows that report taps on their child views; the app's rows handle their own. */
    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        // Only stored: nothing in this stub calls it, unlike BGABaseAdapter, which calls it when a
        // child view that the row helper registered through setItemChildClickListener is tapped.
        this.onItemChildClickListener = listener;
    }

    @Override
    public BGAViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        BGAViewHolderHelper holder = new BGAViewHolderHelper(LayoutInflater.from(mContext).inflate(itemLayoutId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onRVItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onRVItemClickListener.onRVItemClick(recyclerView, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BGAViewHolderHelper holder, int position) {
        fillData(holder, position, getItem(position));
    }
}
