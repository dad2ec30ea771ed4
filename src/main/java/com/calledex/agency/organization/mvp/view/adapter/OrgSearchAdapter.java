/*
 * Binds each SearchOrgBean's orgName into the single text view of org_item_search; no click
 * handling is set here.
 */
package com.calledex.agency.organization.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.bean.SearchOrgBean;

import java.util.List;

public class OrgSearchAdapter extends BaseQuickAdapter<SearchOrgBean, BaseViewHolder> {
    /**
     * The initial result list goes straight to the base adapter as its data.
     */
    public OrgSearchAdapter(List<SearchOrgBean> searchOrgBeans) {
        super(R.layout.org_item_search, searchOrgBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchOrgBean item) {
        helper.setText(R.id.text, item.orgName);
    }
}
