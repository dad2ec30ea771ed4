/*
 * Renders a list of categories, each row showing a title and a nested four-column grid of apps run
 * by its own HomeAppAdapter. A tap in any grid is passed up through the single OnAppClickListener
 * set on this adapter, carrying the tapped app bean from that row's list.
 */
package com.calledex.agency.service.mvp.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.contract.PublicServiceAppListBean;
import com.calledex.agency.service.R;
import com.calledex.agency.service.bean.AppCenterBean;

public class AppCenterListAdapter extends BaseQuickAdapter<AppCenterBean, BaseViewHolder> {
    /**
     * Null until setOnAppClickListener is called; taps are ignored while it is null.
     */
    private OnAppClickListener appClickListener;

    public AppCenterListAdapter() {
        super(R.layout.public_item_app_center);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppCenterBean item) {
        helper.setText(R.id.tv_title, item.getClassifyName());
        RecyclerView rvAppList = helper.getView(R.id.rv_app_list);
        //初始化APP列表
        HomeAppAdapter adapter = new HomeAppAdapter();
        rvAppList.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvAppList.setAdapter(adapter);
        adapter.setNewData(item.getConfigVoList());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (appClickListener != null) {
                    // The position indexes the same list handed to setNewData above, so position 2
                    // in a row maps to that category's third app.
                    appClickListener.onAppClick(item.getConfigVoList().get(position));
                }
            }
        });
    }

    public void setOnAppClickListener(OnAppClickListener appClickListener) {
        this.appClickListener = appClickListener;
    }

    public interface OnAppClickListener {
        void onAppClick(PublicServiceAppListBean serviceData);
    }

}
