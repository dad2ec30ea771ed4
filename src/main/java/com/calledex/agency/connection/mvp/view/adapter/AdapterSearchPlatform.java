/*
 * Fills each search-result row with a platform's name, logo and three check boxes for its
 * certification flags. Tapping the row opens that platform's detail screen through the router,
 * passing its platform code.
 */
package com.calledex.agency.connection.mvp.view.adapter;

import app.common.ImageLoadHelper;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.connection.R;
import com.calledex.agency.connection.bean.PlatformBean;

import router.RouterManager;

import java.util.List;

public class AdapterSearchPlatform extends BaseQuickAdapter<PlatformBean, BaseViewHolder> {
    public AdapterSearchPlatform(List<PlatformBean> items) {
        super(R.layout.item_search_platform, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformBean item) {
        helper.setText(R.id.name, item.platformName);
        CheckBox imgEds = helper.getView(R.id.img_eds);
        CheckBox imgCa = helper.getView(R.id.img_ca);
        CheckBox imgLink = helper.getView(R.id.img_link);

        // Each box is checked only when its flag is exactly "01"; any other value, null included,
        // unchecks it. The else branches matter because rows are recycled: without them a reused
        // row could keep a tick from an earlier platform.
        if ("01".equals(item.checkCertification)) {
            imgEds.setChecked(true);
        } else {
            imgEds.setChecked(false);
        }

        if ("01".equals(item.caCertification)) {
            imgCa.setChecked(true);
        } else {
            imgCa.setChecked(false);
        }

        if ("01".equals(item.publicChainCertification)) {
            imgLink.setChecked(true);
        } else {
            imgLink.setChecked(false);
        }
        ImageView iv_logo = helper.getView(R.id.iv_logo);

        ImageLoadHelper.loadWithPlaceholder(mContext, item.platformIcon,
                R.mipmap.icon_org_logo, iv_logo);
        // The listener is replaced on each bind and captures the current item, so a tap routes
        // with the code of the platform now shown.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterManager.getInstance().build("/connection/PlatformDetailActivity")
                        .withString("platformcode", item.platformCode)
                        .navigation();
            }
        });
    }
}
