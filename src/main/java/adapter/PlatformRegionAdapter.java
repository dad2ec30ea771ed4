/*
 * Shows platforms in connection_item_platform rows, each binding name and icon, and tells the list
 * which rows open a province group by comparing each row's province with the one before it.
 * Grouping is only right when the list already arrives ordered by province.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageLoadHelper;

import com.calledex.agency.connection.R;
import com.calledex.agency.connection.bean.PlatformBean;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

/**
 * Platforms grouped by province, in the order the screen sorted them; the first platform of each
 * province heads its group.
 */
public class PlatformRegionAdapter extends BGARecyclerViewAdapter<PlatformBean> {

    public PlatformRegionAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.connection_item_platform);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PlatformBean model) {
        helper.setText(R.id.tv_platform_name, model.platformName);
        ImageLoadHelper.loadWithPlaceholder(mContext, model.platformIcon, R.mipmap.icon_org_logo, helper.getImageView(R.id.iv_platform_icon));
    }

    /**
     * Position 0 always heads. String.valueOf turns a null province into "null" before the
     * compare, and "null".equals(null) is false, so two null rows in a row each count as a header.
     * Example: provinces A, A, B make positions 0 and 2 headers.
     */
    public boolean isHeader(int position) {
        return position == 0 || !String.valueOf(getItem(position).province).equals(getItem(position - 1).province);
    }

    /**
     * Redraws every row with no diff, so it is the call to make after the bound items were changed
     * in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}
