/*
 * Binds each CountryListBean to an item_country_list row, showing the region name and the area
 * code prefixed with "+". The constructor passes no list, so the items are supplied later through
 * the adapter base class.
 */
package com.calledex.agency.user.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.user.R;
import com.calledex.agency.user.bean.CountryListBean;

public class CountryListAdapter extends BaseQuickAdapter<CountryListBean, BaseViewHolder> {

    public CountryListAdapter() {
        super(R.layout.item_country_list);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final CountryListBean item) {
        holder.setText(R.id.tv_country_name, item.getRegionName())
                .setText(R.id.tv_code, "+" + item.getAreaCode());
    }
}
