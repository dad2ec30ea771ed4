/*
 * Lists granted services, one row each with name, validity text and icon; tapping a row opens the
 * service detail screen through ARouter, passing the whole bean.
 */
package com.calledex.agency.service.mvp.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.ImageLoadHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.service.R;
import com.calledex.agency.service.bean.ServiceListBean;

public class ServiceAuthGrantAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolder> {

    public ServiceAuthGrantAdapter() {
        super(R.layout.item_service_authorization);
    }

    private static void openServiceDetail(ServiceListBean item, View view) {
        // The receiving screen must read the bean under the "serviceData" key, and ServiceListBean
        // has to be Serializable for withSerializable to accept it.
        ARouter.getInstance().build("/public/ServiceDetailActivity")
                .withSerializable("serviceData", item).navigation();
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceListBean item) {
        TextView tv_service_name = helper.getView(R.id.tv_service_name);
        tv_service_name.setText(item.getServiceName());
        TextView tv_auth_time = helper.getView(R.id.tv_auth_time);
        // The validity line shows the update time exactly as the bean holds it; no date parsing
        // happens here.
        tv_auth_time.setText(String.format("有效期：%s", item.getUpdateTime()));
        ImageView iv_logo = helper.getView(R.id.iv_logo);
        ImageLoadHelper.loadWithPlaceholder(mContext, item.getServiceIconUrl(), R.mipmap.public_icon_app_place_holder, iv_logo);

        // Set again on each bind so a recycled row opens the item it currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openServiceDetail(item, view);
            }
        });
    }
}
