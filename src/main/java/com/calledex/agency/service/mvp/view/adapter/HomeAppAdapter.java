/*
 * Binds one app tile (icon, title and new badge), with a built-in tile for entries whose service
 * type is "more".
 */
package com.calledex.agency.service.mvp.view.adapter;

import android.widget.ImageView;

import app.common.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.contract.PublicServiceAppListBean;
import com.calledex.agency.service.R;

public class HomeAppAdapter extends BaseQuickAdapter<PublicServiceAppListBean, BaseViewHolder> {

    public HomeAppAdapter() {
        super(R.layout.public_item_home_app);

    }

    @Override
    protected void convert(BaseViewHolder helper, PublicServiceAppListBean item) {
        // The "more" entry uses a bundled icon and a fixed label instead of server data, and its
        // badge is always hidden.
        if ("more".equals(item.getServiceType())) {
            ImageView ivLogo = helper.getView(R.id.iv_app_icon);
            ivLogo.setImageResource(R.mipmap.public_icon_more_app);
            helper.setText(R.id.tv_app_title, "更多");
            helper.setGone(R.id.iv_is_new, false);
        } else {
            ImageView ivLogo = helper.getView(R.id.iv_app_icon);
            ImageLoader.displayImageWithPlaceholder(item.getServiceIconUrl(), ivLogo,
                    R.mipmap.public_icon_app_place_holder);

            helper.setText(R.id.tv_app_title, item.getServiceName());
            // setGone shows the badge when the flag is true and removes it from layout when false.
            helper.setGone(R.id.iv_is_new, item.isNewCorner());
        }
    }
}
