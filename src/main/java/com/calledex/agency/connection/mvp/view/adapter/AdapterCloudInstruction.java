/*
 * Binds one platform tool per row: a title, a rounded logo, the personal and organisation signing
 * fees, and a nested four-column grid of the supported certificate authorities, filled by
 * AdapterCloudCert.
 */
package com.calledex.agency.connection.mvp.view.adapter;

import app.common.ImageLoader;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.connection.R;
import com.calledex.agency.connection.bean.PlatformToolBean;

public class AdapterCloudInstruction extends BaseQuickAdapter<PlatformToolBean, BaseViewHolder> {

    public AdapterCloudInstruction() {
        super(R.layout.item_cloud_instruction);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformToolBean item) {
        // A tool named X gets the title X收费说明.
        helper.setText(R.id.tv_title, item.getToolName() + "收费说明");
        ImageLoader.displayRoundedImage(item.getToolLogo(),
                helper.getView(R.id.iv_tool_logo), R.mipmap.icon_tool_placeholder, 10);
        // Each fee row and the supported-CA row get true only when there is content for it: a
        // non-empty fee string, or a CA list that is non-null and non-empty.
        helper.setText(R.id.tv_user_service_fee, item.getPersonSignService())
                .setText(R.id.tv_org_service_fee, item.getOrganizationSignService())
                .setGone(R.id.ll_user_fee, !TextUtils.isEmpty(item.getPersonSignService()))
                .setGone(R.id.ll_org_fee, !TextUtils.isEmpty(item.getOrganizationSignService()))
                .setGone(R.id.ll_support_ca, item.getSupportCa() != null && item.getSupportCa().size() > 0);
        RecyclerView rv = helper.getView(R.id.rv_support_cert);
        // The inner adapter and grid manager are rebuilt on every bind, so a recycled row shows
        // only the current item's CAs.
        AdapterCloudCert adapter = new AdapterCloudCert();
        rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv.setAdapter(adapter);
        adapter.setNewData(item.getSupportCa());
    }

}
