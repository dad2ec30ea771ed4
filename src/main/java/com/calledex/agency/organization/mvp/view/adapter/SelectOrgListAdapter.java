/*
 * Single-choice list of organizations. Each row shows a logo (with a placeholder), a name and a
 * checkbox, and the only ticked row is the one whose adapter position equals selectedPosition.
 * Checkbox taps are only forwarded as child clicks, so the caller must pass the new index to
 * setSelectedPosition, which redraws all rows and so clears the previous tick.
 */
package com.calledex.agency.organization.mvp.view.adapter;

import app.common.ImageLoader;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.organization.R;

/**
 * desc   : 单选单位列表
 */
public class SelectOrgListAdapter extends BaseQuickAdapter<OrgDetailsBean, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so every checkbox renders unchecked until a caller picks a
     * row.
     */
    private int selectedPosition = -1;

    public SelectOrgListAdapter() {
        super(R.layout.org_item_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrgDetailsBean item) {
        OrgDetailsBean bean = item;
        ImageLoader.displayImageWithPlaceholder(bean.getOrginfoPortraitUrl(),
                (ImageView) holder.getView(R.id.orgLogo),R.mipmap.org_logo_placeholder);
        holder.setText(R.id.orgName, bean.getOrgName());
        CheckBox checkBox = holder.getView(R.id.checkbox);

        holder.addOnClickListener(R.id.checkbox);

        // Rows are recycled, so both states are set explicitly; without the unchecked branch a
        // reused view would keep the tick of the row it showed before.
        if (selectedPosition != holder.getAbsoluteAdapterPosition()) {
            checkBox.setChecked(false);
        }
        if (selectedPosition == holder.getAbsoluteAdapterPosition()){
            checkBox.setChecked(true);
        }

    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full redraw is needed because the previously ticked row must also be rebound to clear
        // its checkbox.
        notifyDataSetChanged();
    }

}
