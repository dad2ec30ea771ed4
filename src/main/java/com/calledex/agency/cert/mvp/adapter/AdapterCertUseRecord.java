/*
 * Binds each CertRecordBean to one row of the certificate usage-record list: rounded platform logo
 * with a placeholder, platform name, use time with a fixed prefix, and operation text. The mode
 * given to the constructor decides whether the row's user-name view appears.
 */
package com.calledex.agency.cert.mvp.adapter;

import app.common.ImageLoadHelper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.cert.R;
import com.calledex.agency.cert.bean.CertRecordBean;

public class AdapterCertUseRecord extends BaseQuickAdapter<CertRecordBean, BaseViewHolder> {

    /**
     * Set once in the constructor and never changed; the value 1 hides the user name, and any
     * other value shows realName.
     */
    private int mode;

    public AdapterCertUseRecord(int custom) {
        super(R.layout.cert_item_cert_record);
        this.mode = custom;
    }

    @Override
    protected void convert(BaseViewHolder helper, CertRecordBean item) {
        // A null item binds nothing, so the recycled row keeps whatever the previous item showed.
        if (item != null) {
            ImageView image = helper.getView(R.id.platformImg);
            TextView title = helper.getView(R.id.platformName);
            TextView date = helper.getView(R.id.date);
            TextView operate = helper.getView(R.id.operate);

            //平台logo
            ImageLoadHelper.loadRounded(mContext, item.platformDownUrl, R.mipmap.icon_org_logo, image);
            //平台名称
            title.setText(item.platformName);
            //使用日期
            date.setText("使用时间：" + item.createTime);
            //操作
            operate.setText(item.operation);

            TextView username = helper.getView(R.id.tvName);
            if (mode == 1) {
                //不显示用户名
                username.setVisibility(View.GONE);
            } else {
                // Visibility is set explicitly in this branch as well, so the name view shows
                // whatever state the inflated layout had.
                username.setVisibility(View.VISIBLE);
                username.setText(item.realName);
            }

        }
    }
}
