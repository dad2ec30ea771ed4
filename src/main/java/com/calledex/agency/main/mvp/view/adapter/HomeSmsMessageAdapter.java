/*
 * Adapts SMS info entries to rows of a layout the caller chooses, setting each row's tv_message
 * text to the entry's message content.
 */
package com.calledex.agency.main.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.main.R;
import com.calledex.agency.main.bean.SmsMessageBean;

public class HomeSmsMessageAdapter extends BaseQuickAdapter<SmsMessageBean.SmsInfoDataBean, BaseViewHolder> {

    /**
     * The layout passed here must contain R.id.tv_message, because convert writes to that view.
     */
    public HomeSmsMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmsMessageBean.SmsInfoDataBean item) {
        helper.setText(R.id.tv_message, item.getMsgContent());
    }
}
