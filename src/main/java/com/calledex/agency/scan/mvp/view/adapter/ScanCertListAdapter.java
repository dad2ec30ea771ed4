/*
 * Binds a list of CertListBean certificates to rows showing the CA name, logo and date range, with
 * a single check mark that follows the last tapped row; getSelectedCert then returns the item at
 * that marked position.
 */
package com.calledex.agency.scan.mvp.view.adapter;

import app.common.ImageLoadHelper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.contract.CertListBean;
import com.calledex.agency.scan.R;

/**
 * 选择证书-适配器
 */
public class ScanCertListAdapter extends BaseQuickAdapter<CertListBean, BaseViewHolder> {

    /**
     * 选中的证书的索引
     */
    private int selectedPosition;

    public ScanCertListAdapter() {
        super(R.layout.scan_item_cert_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertListBean item) {
        ImageView logo = (ImageView) helper.getView(R.id.img_ca);
        ImageView img = (ImageView) helper.getView(R.id.img_sel);
        TextView name = (TextView) helper.getView(R.id.tv_ca);
        name.setText(item.getCaOrgName());
        ImageLoadHelper.loadWithPlaceholder(mContext, item.getCaLogoDownUrl(), R.mipmap.scan_icon_ca_default, logo);
        helper.itemView.setOnClickListener(v -> selectPosition(helper, v));
        TextView certDate = (TextView) helper.getView(R.id.tv_data);
        // Only the row whose adapter position equals selectedPosition gets the selected icon;
        // since selectedPosition starts at 0, the first row shows as selected before any tap.
        img.setImageResource(helper.getAdapterPosition() == selectedPosition ? R.mipmap.scan_icon_check_select : R.mipmap.scan_icon_check_unselect);
        name.setText(item.getCaOrgName());
        helper.setText(R.id.tv_data, item.getCertDateRange());
    }

    /**
     * 选择证书
     */
    private void selectPosition(BaseViewHolder helper, View v) {
        // Tapping row 2 sets selectedPosition to 2, and the full refresh rebinds every row so the
        // icon on the previously marked row switches back to unselected.
        selectedPosition = helper.getAdapterPosition();
        notifyDataSetChanged();
    }

    /**
     * 获得选择的证书
     */
    public CertListBean getSelectedCert() {
        return getItem(selectedPosition);
    }
}
