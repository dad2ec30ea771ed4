package com.calledex.agency.seal.mvp.view.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.seal.R;

import java.util.ArrayList;

/**
 * Options of a filter where at most one may be chosen; the listener hears the tapped position.
 */
public class AdapterScreenRadio extends BaseQuickAdapter<FilterConditionBean.ListBean, BaseViewHolder> {

    public AdapterScreenRadio(ArrayList<FilterConditionBean.ListBean> items) {
        super(R.layout.seal_item_screen, items);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        setOnItemClickListener((adapter, view, position) -> listener.onItemSelect(position));
    }

    /**
     * Chooses the option at position, or clears it when it was already chosen.
     */
    public void selectItem(int position) {
        for (int i = 0; i < getData().size(); i++) {
            FilterConditionBean.ListBean item = getData().get(i);
            item.isSelected = i == position && !item.isSelected;
        }
        notifyDataSetChanged();
    }

    /**
     * The chosen option's value, or "" when none is chosen.
     */
    public String getSelectedValue() {
        for (FilterConditionBean.ListBean item : getData()) {
            if (item.isSelected) {
                return item.type;
            }
        }
        return "";
    }

    public void resetSelection() {
        for (FilterConditionBean.ListBean item : getData()) {
            item.isSelected = false;
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterConditionBean.ListBean item) {
        TextView text = helper.getView(R.id.tv_screen);
        text.setText(item.typeValue);
        text.setTextColor(item.isSelected ? Color.rgb(0x1E, 0x6F, 0xFF) : Color.BLACK);
    }

    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }
}
