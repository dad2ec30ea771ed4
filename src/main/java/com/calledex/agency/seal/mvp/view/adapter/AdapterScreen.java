/*
 * Shows multi-choice filter options. Their isSelected flags live on the items themselves, so the
 * choice survives redraws and is read back by getSelectedCount and getSelectedValues.
 * resetSelection clears every flag.
 */
package com.calledex.agency.seal.mvp.view.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.bean.FilterConditionBean;
import com.calledex.agency.seal.R;

import java.util.List;

/**
 * Options of a filter where any number may be chosen; a tap toggles one.
 */
public class AdapterScreen extends BaseQuickAdapter<FilterConditionBean.ListBean, BaseViewHolder> {

    public AdapterScreen(List<FilterConditionBean.ListBean> items) {
        super(R.layout.seal_item_screen, items);
        setOnItemClickListener((adapter, view, position) -> {
            FilterConditionBean.ListBean item = getItem(position);
            // Toggles only the tapped option, then redraws every row, because convert picks each
            // row's colour from the flag.
            item.isSelected = !item.isSelected;
            notifyDataSetChanged();
        });
    }

    /**
     * Walks the whole list on each call and returns 0 when nothing is chosen or the list is empty.
     */
    public int getSelectedCount() {
        int count = 0;
        for (FilterConditionBean.ListBean item : getData()) {
            if (item.isSelected) {
                count++;
            }
        }
        return count;
    }

    /**
     * The chosen options' values, joined by commas.
     */
    public String getSelectedValues() {
        // Joins the chosen items' type codes, not their shown typeValue labels, in list order.
        // With types "1" and "3" chosen the result is "1,3"; with none chosen it is "".
        StringBuilder values = new StringBuilder();
        for (FilterConditionBean.ListBean item : getData()) {
            if (item.isSelected) {
                if (values.length() > 0) {
                    values.append(',');
                }
                values.append(item.type);
            }
        }
        return values.toString();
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
}
