// Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter), which no registry serves: told
// which child view of which row of a BGARecyclerViewAdapter was tapped.
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnItemChildClickListener {
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
