/*
 * Binds CertListBean items to rows of certificates not yet handled, showing only the organization
 * name and the rounded CA logo with a placeholder. Unlike the handled-list adapter, it registers
 * no click on these rows.
 */
package com.calledex.agency.cert.mvp.adapter;

import app.common.ImageLoader;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.cert.R;
import com.calledex.agency.common.contract.CertListBean;

public class CertNotHandleListAdapter extends BaseQuickAdapter<CertListBean, BaseViewHolder> {

    public CertNotHandleListAdapter() {
        super(R.layout.cert_item_not_handle);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertListBean item) {

        helper.setText(R.id.tv_cert_name, item.getCaOrgName());

        ImageView certIcon = helper.getView(R.id.iv_cert_logo);

        ImageLoader.displayRoundedImageDefault(item.getCaLogoDownUrl(), certIcon, R.mipmap.org_ca_placeholder);

    }
}
