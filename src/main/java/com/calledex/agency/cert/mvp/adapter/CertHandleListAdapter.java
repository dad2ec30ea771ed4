/*
 * Binds CertListBean items to rows of handled certificates, showing organization name, end date,
 * remaining frozen balance in yuan and the rounded CA logo. A click on the row container is
 * registered as a child click, so the owning screen handles it through the adapter's child-click
 * listener.
 */
package com.calledex.agency.cert.mvp.adapter;

import app.common.ImageLoader;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.cert.R;
import com.calledex.agency.common.contract.CertListBean;

public class CertHandleListAdapter extends BaseQuickAdapter<CertListBean, BaseViewHolder> {
    public CertHandleListAdapter() {
        super(R.layout.cert_item_handle);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertListBean item) {

        helper.setText(R.id.tv_cert_name, item.getCaOrgName())
                .setText(R.id.tv_handle_time, "有效截止时间：" + item.getEndDate())
                .setText(R.id.tv_frozen_balance, "剩余冻结金额：" + item.getSurplusFrozenBalance() + "元");

        ImageView certIcon = helper.getView(R.id.iv_cert_logo);

        ImageLoader.displayRoundedImageDefault(item.getCaLogoDownUrl(), certIcon, R.mipmap.org_ca_placeholder);

        helper.addOnClickListener(R.id.ll_itemView);
    }
}
