/*
 * Binds CertListBean items to rows of the organization's certificate management list. Each row
 * shows only the rounded CA logo, with a placeholder image, and the organization name. No click
 * handling is set here, so any item clicks come from the owning screen's adapter listeners.
 */
package com.calledex.agency.cert.mvp.adapter;

import app.common.ImageLoader;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.cert.R;
import com.calledex.agency.common.contract.CertListBean;

public class OrgCertManageAdapter extends BaseQuickAdapter<CertListBean, BaseViewHolder> {

    public OrgCertManageAdapter() {
        super(R.layout.cert_item_org_cert_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertListBean item) {
        ImageView orgIcon = helper.getView(R.id.iv_cert_logo);
        TextView orgName = helper.getView(R.id.tv_cert_name);
        ImageLoader.displayRoundedImageDefault(item.getCaLogoDownUrl(), orgIcon, R.mipmap.org_ca_placeholder);
        orgName.setText(item.getCaOrgName());
    }
}
