/*
 * Adapter for third-party account binding rows, where each ThirdBindListBean shows its name and
 * icon and a button whose label and background depend on the social state.
 */
package com.calledex.agency.user.mvp.view.adapter;

import app.common.ImageLoadHelper;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.user.R;
import com.calledex.agency.user.bean.ThirdBindListBean;

import java.util.List;

/**
 * Description :第3方账户绑定适配器
 */
public class ThirdBindAdapter extends BaseQuickAdapter<ThirdBindListBean, BaseViewHolder> {


    public ThirdBindAdapter(List<ThirdBindListBean> data) {
        super(R.layout.item_third_bind, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ThirdBindListBean item) {
        holder.setText(R.id.tv_name, item.getSocialName());
        ImageLoadHelper.loadImage(mContext, item.getSocialImage(), (ImageView) holder.getView(R.id.iv_icon));
        // State "00" gets the bind prompt style and any other value is shown as bound. Both
        // branches set the text and background because recycled rows keep their old values.
        if ("00".equals(item.getSocialState())) {
            holder.setText(R.id.tv_bind, "去绑定");
            holder.setBackgroundRes(R.id.tv_bind, R.drawable.btn_blue_stoke_5dp);

        } else {
            holder.setText(R.id.tv_bind, "已绑定");
            holder.setBackgroundRes(R.id.tv_bind, R.drawable.btn_blue_stoke_selected);
        }

        // Registers tv_bind as a child click, so taps reach the adapter's item-child click
        // listener.
        holder.addOnClickListener(R.id.tv_bind);

    }
}
