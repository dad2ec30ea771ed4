/*
 * Binds home-screen service app entries to rows with an icon, a title and a new badge. An entry
 * whose service type is "more" gets a fixed local icon and the title "更多". Any other entry loads
 * its icon from its URL with a placeholder and takes its title and badge from the bean.
 */
package com.calledex.agency.main.mvp.view.adapter;

import app.common.ImageLoader;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.contract.PublicServiceAppListBean;
import com.calledex.agency.main.R;

public class HomeAppAdapter extends BaseQuickAdapter<PublicServiceAppListBean, BaseViewHolder> {

    public HomeAppAdapter() {
        super(R.layout.main_item_home_app);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicServiceAppListBean item) {
        // The constant is compared first, so a null service type falls through to the normal
        // branch.
        if ("more".equals(item.getServiceType())) {
            helper.<ImageView>getView(R.id.iv_app_icon).setImageResource(R.mipmap.main_icon_more_app);
            helper.setText(R.id.tv_app_title, "更多");
            helper.setGone(R.id.iv_is_new, false);
        } else {
            ImageLoader.displayImageWithPlaceholder(item.getServiceIconUrl(),
                    helper.getView(R.id.iv_app_icon), R.mipmap.main_icon_app_place_holder);
            helper.setText(R.id.tv_app_title, item.getServiceName());
            // Badge visibility follows the entry's isNewCorner flag through setGone.
            helper.setGone(R.id.iv_is_new, item.isNewCorner());
        }
    }
}
