package adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageLoadHelper;
import app.common.LetterIndexUtil;

import com.calledex.agency.connection.R;
import com.calledex.agency.connection.bean.PlatformBean;

import java.util.List;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

/**
 * Platforms grouped under the index letter of their name (belongLetter, filled in setData when
 * the server gave none); the first platform of each letter heads its group.
 */
public class PlatformLetterAdapter extends BGARecyclerViewAdapter<PlatformBean> {

    public PlatformLetterAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.connection_item_platform);
    }

    @Override
    public void setData(List<PlatformBean> data) {
        if (data != null) {
            for (PlatformBean bean : data) {
                if (bean.belongLetter == null || bean.belongLetter.isEmpty()) {
                    bean.belongLetter = LetterIndexUtil.getIndexLetter(bean.platformName).toUpperCase();
                }
            }
        }
        super.setData(data);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PlatformBean model) {
        helper.setText(R.id.tv_platform_name, model.platformName);
        ImageLoadHelper.loadWithPlaceholder(mContext, model.platformIcon, R.mipmap.icon_org_logo, helper.getImageView(R.id.iv_platform_icon));
    }

    public boolean isHeader(int position) {
        return position == 0 || !String.valueOf(getItem(position).belongLetter).equals(getItem(position - 1).belongLetter);
    }

    /** The first position whose letter is the given one, -1 when no platform has it. */
    public int getPositionForSection(char section) {
        for (int i = 0; i < getItemCount(); i++) {
            String letter = getItem(i).belongLetter;
            if (letter != null && !letter.isEmpty() && Character.toUpperCase(letter.charAt(0)) == Character.toUpperCase(section)) {
                return i;
            }
        }
        return -1;
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
