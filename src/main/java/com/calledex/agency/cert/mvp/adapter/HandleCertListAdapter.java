/*
 * Single-selection list of certificates to apply for. Each row shows organization name, management
 * fee and logo, and its selected look comes from the bean's isSelected flag. Tapping a row clears
 * the previous selection, marks the tapped bean and redraws all rows. selectByCaOrgType does the
 * same from code, and getSelectedBean returns the current choice. A link in each row opens the
 * supported-platform screen for that bean.
 */
package com.calledex.agency.cert.mvp.adapter;

import app.common.ImageLoader;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.cert.R;
import com.calledex.agency.cert.mvp.view.activity.CertSupportPlatformActivity;
import com.calledex.agency.common.contract.CertListBean;

public class HandleCertListAdapter extends BaseQuickAdapter<CertListBean, BaseViewHolder> {
    /**
     * Remembers the one selected bean so that choosing another can clear its flag; it stays null
     * until a tap or a matching selectByCaOrgType call.
     */
    private CertListBean selectedBean = null;

    public HandleCertListAdapter() {
        super(R.layout.cert_item_apply_handle);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CertListBean item) {

        helper.setText(R.id.tv_cert_name, item.getCaOrgName());
        helper.setText(R.id.tv_management_fee, "证书管理费：" + item.getFrozenBalance());

        ImageView certIcon = helper.getView(R.id.iv_cert_logo);

        ImageLoader.displayRoundedImageDefault(item.getCaLogoDownUrl(), certIcon, R.mipmap.org_ca_placeholder);

        helper.itemView.setSelected(item.isSelected());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedBean != null) {
                    selectedBean.setSelected(false);
                }
                item.setSelected(true);
                selectedBean = item;
                // A full refresh is needed because both the previously selected row and the newly
                // selected row change appearance.
                notifyDataSetChanged();
            }
        });
        helper.getView(R.id.tvUsefulPlatform).setOnClickListener(v -> openSupportPlatform(item, v));
    }

    public CertListBean getSelectedBean() {
        return selectedBean;
    }

    /**
     * 选中与传入证书类型相同的项
     */
    public void selectByCaOrgType(CertListBean bean) {
        // 遍历列表，选中第一个类型相同的项
        for (CertListBean datum : getData()) {
            // equals is called on the list item's type, so every item before the first match needs
            // a non-null caOrgType. Only the first match is selected; if none matches, the
            // previous selection stays and the list still refreshes.
            if (datum.getCaOrgType().equals(bean.getCaOrgType())) {
                if (selectedBean != null) {
                    selectedBean.setSelected(false);
                }
                datum.setSelected(true);
                selectedBean = datum;
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 可用平台页面
     */
    private void openSupportPlatform(CertListBean item, View v) {
        // The bean goes into the intent under "cert_data", so CertListBean must be Serializable or
        // Parcelable for putExtra to accept it.
        Intent mIntent = new Intent();
        mIntent.putExtra("cert_data", item);
        mIntent.setClass(mContext, CertSupportPlatformActivity.class);
        mContext.startActivity(mIntent);
    }
}
