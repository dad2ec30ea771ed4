package com.calledex.agency.seal.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.seal.R;
import com.calledex.agency.seal.bean.SealOrgBean;

import app.common.ImageLoadHelper;

/**
 * An organisation's seals the user may use: a manager sees when each was made, a member the
 * period of the authorisation.
 */
public class OrgSealAdapter extends BaseQuickAdapter<SealOrgBean, BaseViewHolder> {
    private final boolean manager;

    public OrgSealAdapter(boolean manager) {
        super(R.layout.seal_item_seal);
        this.manager = manager;
    }

    @Override
    protected void convert(BaseViewHolder helper, SealOrgBean item) {
        ImageLoadHelper.loadImage(mContext, item.getSealImageUrl(), helper.getView(R.id.iv_seal));
        helper.setText(R.id.tv_seal_name, item.getSealTypeDesc())
                .setText(R.id.tv_seal_time, manager ? item.getCreateTime()
                        : item.getAuthorizeStartTime() + " ~ " + item.getAuthorizeEndTime())
                .setGone(R.id.btn_del_sign, false);
    }
}
