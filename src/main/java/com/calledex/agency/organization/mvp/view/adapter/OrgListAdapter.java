/*
 * A plain organization list that reuses the home-list layout and binds only the logo and the name.
 */
package com.calledex.agency.organization.mvp.view.adapter;

import app.common.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.organization.R;

public class OrgListAdapter extends BaseQuickAdapter<OrgDetailsBean, BaseViewHolder> {
    public OrgListAdapter() {
        super(R.layout.org_item_home_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgDetailsBean item) {
        ImageLoader.displayImageWithPlaceholder(
                item.getOrginfoPortraitUrl(),
                helper.getView(R.id.orgLogo),
                R.mipmap.org_logo_placeholder
        );
        // setGone with false hides the status line the shared layout contains. The unread badge
        // view is not touched here.
        helper.setText(R.id.orgName, item.getOrgName())
                .setGone(R.id.member, false);
    }
}
