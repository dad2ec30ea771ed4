/*
 * A single-choice list of strings. A tinted check mark shows only on the row whose absolute
 * adapter position equals selectedPosition. setSelectedPosition stores the index and redraws every
 * row, so the previous mark disappears.
 */
package com.calledex.agency.organization.mvp.view.adapter;

import app.common.DrawableTintHelper;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.organization.R;

import java.util.List;

import androidx.core.content.res.ResourcesCompat;

public class AdapterUserInfo extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 means no row is selected, since it matches no bound position.
     */
    private int selectedPosition = -1; // 当前选中的位置

    public AdapterUserInfo(List<String> datas) {
        super(R.layout.item_set_user_info, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_selected = helper.getView(R.id.iv_selected);
        // The check-mark drawable is loaded and tinted on every bind, even for rows where it stays
        // hidden.
        Drawable d = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.icon_check_mark, null);
        DrawableTintHelper.tint(mContext, d, R.color.zzColorPrimary);
        iv_selected.setImageDrawable(d);
        helper.setText(R.id.education, item);
        // 判断是否为选中项
        if (selectedPosition == helper.getAbsoluteAdapterPosition()) {
            iv_selected.setVisibility(View.VISIBLE);
        } else {
            iv_selected.setVisibility(View.GONE);
        }
    }

    // 设置选中项
    public void setSelectedPosition(int position) {
        // Example: setSelectedPosition(2) followed by the full refresh shows the mark only on the
        // row at absolute position 2. Callers must pass the same kind of position this comparison
        // uses.
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
