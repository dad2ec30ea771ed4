/*
 * Binds voided seals to the shared seal row and appends a state label to the kind. The personal
 * flag, fixed at construction, decides how the label is chosen.
 */
package com.calledex.agency.seal.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.seal.R;
import com.calledex.agency.seal.bean.SealOrgBean;

import app.common.ImageLoadHelper;

/**
 * Voided seals: personal ones, or an organisation's with whether each is void.
 */
public class PersonalSealHistoryAdapter extends BaseQuickAdapter<SealOrgBean, BaseViewHolder> {
    private final boolean personal;

    public PersonalSealHistoryAdapter(boolean personal) {
        super(R.layout.seal_item_seal);
        this.personal = personal;
    }

    @Override
    protected void convert(BaseViewHolder helper, SealOrgBean item) {
        ImageLoadHelper.loadImage(mContext, item.getSealImageUrl(), helper.getView(R.id.iv_seal));
        // Personal rows always read 已作废. An organisation's rows read 使用中 only when invalid is
        // "00", so "01" or null gives 已作废.
        String state = personal || !"00".equals(item.getInvalid()) ? "已作废" : "使用中";
        helper.setText(R.id.tv_seal_name, item.getSealTypeDesc() + "（" + state + "）")
                .setText(R.id.tv_seal_time, item.getCreateTime())
                .setGone(R.id.btn_del_sign, false);
    }
}
