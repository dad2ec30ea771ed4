// Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter), which no registry serves: a row
// holder that finds its child views once and sets their text.
package cn.bingoogolapple.baseadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * This stub's helper is the RecyclerView holder itself, whereas the library's helper is held by a
 * separate BGARecyclerViewHolder.
 */
public class BGAViewHolderHelper extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BGAViewHolderHelper(View itemView) {
        super(itemView);
    }

    public View getConvertView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public BGAViewHolderHelper setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
