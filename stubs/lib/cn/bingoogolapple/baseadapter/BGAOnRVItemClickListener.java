// Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter), which no registry serves: told
// which row of a BGARecyclerViewAdapter was tapped.
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnRVItemClickListener {
    void onRVItemClick(ViewGroup parent, View itemView, int position);
}
