/*
 * Shows the seals one may apply for in the shared seal row, with the delete button hidden. The row
 * whose adapter position equals selectedPosition is highlighted.
 */
package com.calledex.agency.seal.mvp.view.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.seal.R;
import com.calledex.agency.seal.bean.SealOrgBean;

import app.common.ImageLoadHelper;

/**
 * The seals one may apply for; the chosen one is highlighted.
 */
public class ApplySealAdapter extends BaseQuickAdapter<SealOrgBean, BaseViewHolder> {
    /**
     * -1 means no row is highlighted.
     */
    private int selectedPosition = -1;

    public ApplySealAdapter(Context context) {
        super(R.layout.seal_item_seal);
        // mContext is the base adapter's context field, which convert passes to the image loader.
        this.mContext = context;
    }

    public void setSelectedPosition(int position) {
        // Redraws all rows, so the old highlight clears as the new one appears.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SealOrgBean item) {
        ImageLoadHelper.loadImage(mContext, item.getSealImageUrl(), helper.getView(R.id.iv_seal));
        // This is compared with the holder's adapter position, so callers must pass that kind of
        // position.
        boolean selected = helper.getAdapterPosition() == selectedPosition;
        helper.setText(R.id.tv_seal_name, item.getSealTypeDesc())
                .setText(R.id.tv_seal_time, item.getSealName())
                .setGone(R.id.btn_del_sign, false);
        helper.itemView.setSelected(selected);
        helper.itemView.setBackgroundColor(selected ? Color.rgb(0xDC, 0xE9, 0xFF) : Color.WHITE);
    }
}
