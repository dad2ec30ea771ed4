/*
 * Binds seal use records to the shared record row as read-only rows: the action button is always
 * hidden.
 */
package com.calledex.agency.seal.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.seal.R;
import com.calledex.agency.seal.bean.SealRecordBean;

/**
 * Use records of a seal: the platform, who signed and what, and when.
 */
public class AdapterSealAuthorize extends BaseQuickAdapter<SealRecordBean, BaseViewHolder> {

    public AdapterSealAuthorize() {
        super(R.layout.seal_item_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, SealRecordBean item) {
        // The description is userName, two spaces, then operation, with each part left out when
        // null. The time falls back to signStartTime when createTime is null.
        helper.setText(R.id.tv_record_title, item.platformName)
                .setText(R.id.tv_record_desc, (item.userName == null ? "" : item.userName + "  ")
                        + (item.operation == null ? "" : item.operation))
                .setText(R.id.tv_record_time, item.createTime != null ? item.createTime : item.signStartTime)
                .setGone(R.id.btn_record_action, false);
    }
}
