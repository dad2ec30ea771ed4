/*
 * Adapter that can show a list in a loop: with looping on, it reports three copies of the data and
 * maps each position back to a real item by modulo. Views come from the holder factory and are
 * sized by a SpacingDecorator, which also sets their padding and end margins at bind time. Click
 * listeners report the real data index, so callers never see the repeated positions.
 */
package app.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

public class LoopingAdapter<T> extends RecyclerView.Adapter<Holder> {

    private CBViewHolderCreator holderFactory;
    private OnItemClickListener clickListener;
    private SpacingDecorator decorator;
    private boolean looping;

    protected List<T> items;


    public LoopingAdapter(CBViewHolderCreator holderFactory, List<T> data, boolean looping) {
        super();
        this.holderFactory = holderFactory;
        this.items = data;
        this.looping = looping;

        decorator = new SpacingDecorator();
    }

    public int getDataSize() {
        return items != null ? items.size() : 0;
    }

    public boolean isLooping() {
        return looping;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Spacing uses the repeated count, so in looping mode only positions 0 and 3n-1 get the
        // outer margins.
        decorator.applyItemSpacing(holder.itemView, position, getItemCount());

        // With 4 items and looping on, position 9 gives 9 % 4 = 1, the second item. An empty list
        // is never bound here, because getItemCount returns 0 for it.
        int realPosition = position % items.size();
        holder.bindData(items.get(realPosition));


        if (clickListener != null) {
            // The listener gets the real index, so all three copies of one item report the same
            // position.
            holder.itemView.setOnClickListener(new PositionClickListener(realPosition));
        }
    }

    @Override
    public int getItemCount() {
        // With 3 items this gives 9 when looping and 3 when not; an empty list gives 0 either way.
        if (items.size() == 0) return 0;
        // In looping mode the data is repeated three times
        return looping ? items.size() * 3 : items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = holderFactory.getLayoutId();
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // Sets the item width from the parent's current width before the holder is created.
        decorator.setItemWidth(parent, view);

        return holderFactory.createHolder(view);
    }


    class PositionClickListener implements View.OnClickListener {

        private int position;

        public PositionClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onItemClick(position);
            }
        }
    }


    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }
}
