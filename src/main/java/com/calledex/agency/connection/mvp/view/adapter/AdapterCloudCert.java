/*
 * Renders one certificate authority per row, showing its organisation name and a rounded logo,
 * with a placeholder image for when the logo cannot be shown.
 */
package com.calledex.agency.connection.mvp.view.adapter;

import app.common.ImageLoadHelper;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.connection.R;
import com.calledex.agency.cert.bean.CaBean;

public class AdapterCloudCert extends BaseQuickAdapter<CaBean, BaseViewHolder> {

    public AdapterCloudCert() {
        // Starts with no data; rows arrive later through setNewData, as AdapterCloudInstruction
        // does.
        super(R.layout.item_cloud_cert, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaBean item) {
        helper.setText(R.id.certName, item.caOrgName);
        ImageView img = helper.getView(R.id.certImage);
        ImageLoadHelper.loadRounded(mContext, item.caLogoDownUrl,
                R.mipmap.ca_logo_placeholder, img);
    }
}
